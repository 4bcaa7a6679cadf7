/*
 * Picks one of three rating tag lists and a matching hint by position, and keeps the given View
 * beside them.
 */
package net.talsatix.consignor.entity;

import android.view.View;

public class IndicatorEntity {
    public static String[][] SHIP_OWNER_EVALUATE = new String[][]{{"值得信赖", "态度好", "认真负责", "实在", "会继续合作", "诚实守信", "准时", "合作愉快"},
            {"整船变配货", "电话太多", "中途不接电话", "迟到", "不配合装船", "服务一般", "斤斤计较", "态度不好"},
            {"整船变配货", "放鸽子", "订装不好", "不守时", "态度恶劣", "不守信用", "斤斤计较", "少给运费"}};
    /**
     * Rows hold 12, 9 and 9 tags, and rows 0 and 1 share the same hint text.
     */
    String[][] mStrs = new String[][]{{
            "值得信赖","态度好","认真负责","实在","会继续合作","诚实守信","准时","合作愉快","安全送达","服务周到","送货快","回单快"
            }
            ,
            {"整船变配货","电话太多","中途不接电话","不配合装船","服务一般","斤斤计较","态度不好","装货迟到","送货慢"
            },
            {"整船变配货","放鸽子","订装不好","不守时","态度恶劣","不守信用","斤斤计较","坐地起价","不给钱不卸货"}
    };
    String[] mHints  = new String[]{
            "对船东我还有一些话要说",
            "对船东我还有一些话要说",
            "您给了差评哦,请写下您不满意的原因"
    };
	
	public String[] str;
	public View indicator;
	public String hint;
	
	public IndicatorEntity(int position,View indicator) {
		super();
		this.indicator = indicator;
		// Positions 0, 1 and 2 pick the row of that index from mStrs and mHints; position 2, for
		// example, gives the nine tags ending with the no-unload one and the hint asking why the
		// rating was bad.
		switch (position) {
		case 0:
			str = mStrs[0];
			hint = mHints[0];
			break;
		case 1:
			str = mStrs[1];
			hint = mHints[1];
			break;
		case 2:
			str = mStrs[2];
			hint = mHints[2];
			break;

		// Any other position leaves str and hint null, so readers of those fields must allow for
		// null.
		default:
			break;
		}
	}
	
}
