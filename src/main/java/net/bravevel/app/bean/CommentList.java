/*
 * Wraps the comments under the field name commentlist; getList returns that same list, empty at
 * first and null only if setCommentlist is given null.
 */
package net.bravevel.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's comments (MyCommentFragment).
 */
public class CommentList implements ListEntity<Comment> {

    private List<Comment> commentlist = new ArrayList<>();

    public void setCommentlist(List<Comment> commentlist) {
        this.commentlist = commentlist;
    }

    @Override
    public List<Comment> getList() {
        return commentlist;
    }
}
