/*
 * Bundles the home-page cards for one user id with the active plan's name and number; the card
 * list starts empty.
 */
package com.telrevio.healthy.homepage_4.entity;

import java.util.ArrayList;
import java.util.List;

/***
 * 首页显示的数据打包
 */
public class HomePageShowData {
    public List<HealthyShowData> list_healthy_datas = new ArrayList<>();
    public long uid;
    public String plan_name;//当前计划的名字
    public String solutionid;//当前计划的编号
}
