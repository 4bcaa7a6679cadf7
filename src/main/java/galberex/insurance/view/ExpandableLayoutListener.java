package galberex.insurance.view;

/**
 * ExpandableLayout Listener.
 */
public interface ExpandableLayoutListener {

    /**
     * When Height of ExpandableLayout changed.
     * @param diff 要改变的高度
     */
    void onHeightChanged(int diff);

    /**
     * When Expanded state of ExpandableLayout Changed.
     * 展开状态改变
     * @param isExpaned ExpandableLayout是否展开
     */
    void onExpandStateChanged(boolean isExpaned);
}
