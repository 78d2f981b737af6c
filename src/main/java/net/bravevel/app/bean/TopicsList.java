package net.bravevel.app.bean;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer of the API (network.apiServer.API getTopicList): the topics of one category; also a page of the topic
 * list (NewTweetsFragment) and its cache.
 */
public class TopicsList extends RetCode implements ListEntity<Topic> {

    private List<Topic> topics = new ArrayList<>();

    public List<Topic> getTopics() {
        return topics;
    }

    public void setTweetslist(List<Topic> topics) {
        this.topics = topics;
    }

    @Override
    public List<Topic> getList() {
        return topics;
    }
}
