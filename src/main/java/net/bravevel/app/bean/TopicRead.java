package net.bravevel.app.bean;

/**
 * A request body of the API (network.apiServer.API), so far with no fields: the network layer needs no more.
 */
public class TopicRead {
}
