package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Column;
import com.telrevio.healthy.sqlite.Table;

/**
 * A chat message to a friend (FUID) that could not be sent, kept to send again.
 */
@Table(name = "TB_HX_MESSAGE_FAIL")
public class HXMessageFailEntity {

    @Column(name = "UID", type = "LONG")
    private long uid;

    @Column(name = "FUID", type = "LONG")
    private long fuid;

    @Column(name = "MESSAGE", type = "TEXT")
    private String message;

    @Column(name = "TIME", type = "LONG")
    private long time;
}
