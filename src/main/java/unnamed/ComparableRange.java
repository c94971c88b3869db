package unnamed;

/**
 * 一个表示可比较类型元素范围的接口。
 *
 * @param <T> 元素的类型
 */
public interface ComparableRange<T extends Comparable<? super T>> extends RangeBase<T> {

    /**
     * 检查范围是否为空。
     */
    @Override
    boolean isEmpty();

    /**
     * 检查两个元素是否按顺序排列。
     */
    boolean isOrdered(T a, T b);
}
