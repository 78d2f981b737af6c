/*
 * Implementers receive search submissions with their text and clear-field actions.
 */
package com.telrevio.healthy.club.model;

public interface SearchViewListener {

    /**
     * 当点击搜索按钮时触发该方法
     */
     void onSearch(String content);

    /**
     * 当点击搜索删除按钮时触发该方法
     */
     void onEmptyText();

}
