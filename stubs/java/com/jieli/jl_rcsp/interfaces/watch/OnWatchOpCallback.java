// Stand-in for the JieLi watch SDK (not served; no JieLi watch here): told how a watch operation ended.
package com.jieli.jl_rcsp.interfaces.watch;

import com.jieli.jl_rcsp.model.base.BaseError;

public interface OnWatchOpCallback<T> {
    void onSuccess(T result);

    void onFailed(BaseError error);
}
