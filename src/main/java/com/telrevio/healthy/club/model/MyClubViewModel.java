/*
 * Tags a list row with one of the view type constants below; the type is stored as given and can
 * be changed later.
 */
package com.telrevio.healthy.club.model;

public class MyClubViewModel {

    /**
     * Outside 0 to 7, the range of the real view types.
     */
    public static final int Type_MyClubView_Null = -1;
    public static final int Type_MyClubView_club_banner = 0;
    public static final int Type_MyClubView_Title_Ranking = 1;
    public static final int Type_MyClubView_RadioBtn_Ranking = 2;
    public static final int Type_MyClubView_Item_Ranking = 3;
    public static final int Type_MyClubView_Title_Member = 4;
    public static final int Type_MyClubView_Members = 5;
    public static final int Type_MyClubView_Title_News = 6;
    public static final int Type_MyClubView_Item_News = 7;
    /**
     * Equals the number of types 0 through 7 and is not itself a row type.
     */
    public static final int Type_MyClubView_Count = 8;

    int type;

    public MyClubViewModel(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
