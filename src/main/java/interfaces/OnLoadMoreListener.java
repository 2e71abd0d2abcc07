/*
 * Single no-argument hook, onLoadMore, that implementers fill in with their own loading.
 */
package interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
