/*
 * Entity for table TB_SLEEP_DETAIL holding a single email field without a @Column annotation or
 * accessors.
 */
package com.telrevio.healthy.moldel;

import com.telrevio.healthy.sqlite.Table;

import java.io.Serializable;

/***
 * 睡眠详情实体类
 */
@Table(name = "TB_SLEEP_DETAIL")
public class SleepDetial implements Serializable {

	private static final long serialVersionUID = 1L;

	private String email;

}
