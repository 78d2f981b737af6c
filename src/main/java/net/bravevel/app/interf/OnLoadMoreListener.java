package net.bravevel.app.interf;

import java.util.List;

/**
 * 在listview滚动到一定的位置的时候，继续加载下一屏，
 * 实现加载更多的listview的接口
 * 
 * @param <T>
 */
public interface OnLoadMoreListener<T>{
	
    /**
     * 开始加载了，更新ui
     */
    void onStart();
    /**
     * popListView到尾部了
     */
    void onLoadMore();
    
    /**
     * 加载完成了，更新ui
     * @param datas
     */
    void onFinish(List<T> datas);
    
}
