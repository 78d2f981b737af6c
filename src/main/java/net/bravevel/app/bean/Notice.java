package net.bravevel.app.bean;

import java.io.Serializable;

/**
 * Stands in for the community's notice bean, which EventNotice carries on the event bus; its
 * users read no member of it.
 */
public class Notice implements Serializable {
}
