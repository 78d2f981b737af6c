/*
 * Extends MultiItemEntity with two item-type codes, 0 for schedule entries and 1 for alarm
 * entries, for implementers to return as their item type.
 */
package com.telrevio.healthy.moldel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ScheduleType extends MultiItemEntity {

    int TYPE_SCHEDULE = 0;
    int TYPE_ALARM = 1;

}
