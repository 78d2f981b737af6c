package net.bravevel.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list fragment (BaseListFragment): what parseList reads from the server or readList from the cache.
 */
public interface ListEntity<T> extends Serializable {
    List<T> getList();
}
