/*
 * Adapts the library's byte-array callbacks to two overridable callbacks that also receive the
 * arguments given at construction. onSuccess gets the body as a stream, and any exception it
 * throws becomes onFailure with the same status code. Library failures pass on only the error
 * message, and the default onFailure logs it.
 */
package net.bravevel.app.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.telrevio.healthy.util.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;

/**
 * An answer to one operation on a tweet (delete): the arguments given at its start come back with the answer.
 */
public class OperationResponseHandler extends AsyncHttpResponseHandler {

    private final Object[] args;

    public OperationResponseHandler(Object... args) {
        this.args = args;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // A null body becomes an empty stream, so overrides can always read from it.
            onSuccess(statusCode, new ByteArrayInputStream(responseBody == null ? new byte[0] : responseBody), args);
        } catch (Exception e) {
            onFailure(statusCode, e.getMessage(), args);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A null error passes a null message.
        onFailure(statusCode, error == null ? null : error.getMessage(), args);
    }

    public void onSuccess(int code, ByteArrayInputStream is, Object[] args) throws Exception {
    }

    public void onFailure(int code, String errorMessage, Object[] args) {
        LogUtil.e("operation failed: " + code + " " + errorMessage);
    }
}
