/*
 * Carries the route, goods, quantity, unit, load time and transit period of a goods listing to be
 * shared, all as strings set in the constructor.
 */
package net.talsatix.consignor.entity;

/**
 * 分享货源信息
 */
public class ShareGoodsEntity {

	/** 开始地区 */
	public String start_area_name;

	/** 结束地区 */
	public String end_area_name;

	/** 货物 */
	public String goods_name;

	/** 数量 */
	public String goods_num;

	public String goods_unit;

	/** 数量单位 */
	public String goods_unit_name;

	/** 起运时间 */
	public String load_time;

	/** 运输时效 */
	public String load_period;

	/**
	 * Arguments map to fields in declaration order, and all are Strings, so swapped arguments
	 * compile without error.
	 */
	public ShareGoodsEntity(String start_area_name, String end_area_name, String goods_name, String goods_num, String goods_unit, String goods_unit_name, String load_time, String load_period) {
		this.start_area_name = start_area_name;
		this.end_area_name = end_area_name;
		this.goods_name = goods_name;
		this.goods_num = goods_num;
		this.goods_unit = goods_unit;
		this.goods_unit_name = goods_unit_name;
		this.load_time = load_time;
		this.load_period = load_period;
	}
}
