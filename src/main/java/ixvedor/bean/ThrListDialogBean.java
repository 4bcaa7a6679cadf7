/*
 * A generic id and name pair shown as one choice in a list dialog.
 */
package ixvedor.bean;

/**
 * ==============================================================================
 *
 * <p>功能描述:对话框样式实体bean
 *
 * ==============================================================================
 */
public class ThrListDialogBean {

  public int id;
  public String name;

}
