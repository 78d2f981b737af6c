package net.bravevel.app.bean;

import com.telrevio.healthy.network.respPojo.returnmessage.RetCode;

/**
 * An answer of the API (network.apiServer.API), so far with its retCode only: the network layer needs no more.
 */
public class CategoryList extends RetCode {
}
