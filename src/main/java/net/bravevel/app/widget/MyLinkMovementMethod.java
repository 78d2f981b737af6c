package net.bravevel.app.widget;

import android.text.method.LinkMovementMethod;

/**
 * The movement method of tweet texts: links (MyURLSpan) take the clicks, one shared instance.
 */
public class MyLinkMovementMethod extends LinkMovementMethod {

    private static MyLinkMovementMethod instance;

    public static MyLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new MyLinkMovementMethod();
        }
        return instance;
    }
}
