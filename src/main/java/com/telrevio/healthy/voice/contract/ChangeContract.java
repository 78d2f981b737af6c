/*
 * Declares the presenter and view sides of one screen's contract: the presenter takes a change as
 * an int type plus a String payload through setChange, and the view has one show method per kind
 * of result, each taking the position and values that result needs.
 */
package com.telrevio.healthy.voice.contract;

public interface ChangeContract {

    interface ChangePresenter {
        void setChange(int type, String data);
    }

    interface ChangeView {
        void showSportHistoryView();

        void showSleepHistoryView();

        void showClockView(int position, String startTime, String endTime);

        void showRunView(int position, int Step, int cartorie, double mileage, String duration, boolean isShow);

        void showScheduleView(int hour, String time, String year, String month);

        void showPushView(boolean isCall);

        void showWeightView(int position, int Weight, double bmi, float train);

        void showWeatherView(int position, String[] times, String data);

        void showHeartView(int position, int value, double tempera);

        void showSleepView(int position, int hour, double deep, String deepTime, String low, boolean isShow);

        void showCalorieView(int position, int value, int total, double percent);
    }
}
