package net.bravevel.app.bean;

import java.io.Serializable;

/**
 * A community notice, carried on the event bus by EventNotice.
 */
public class Notice implements Serializable {
}
