package net.bravevel.app.bean;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.List;

/**
 * An answer of the API (network.apiServer.API getCategoryList): the topic categories.
 */
public class CategoryList extends RetCode {

    private List<Content> categories;

    public List<Content> getCategories() {
        return categories;
    }
}
