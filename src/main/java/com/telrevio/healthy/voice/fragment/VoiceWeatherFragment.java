/*
 * Shows the voice weather layout as a fragment; its onCreate and onDestroyView only call the
 * superclass.
 */
package com.telrevio.healthy.voice.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.voice.adapter.ViceoWeatherAdapter;
import com.telrevio.healthy.voice.moldel.ViceoWeatherData;

import java.util.List;

public class VoiceWeatherFragment extends Fragment {
    private View mweatherView;
    private List<ViceoWeatherData> mviceoWeatherList;
    private ViceoWeatherAdapter mviceoWwatherAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated on the first call only, and the same view is returned on each
        // later call.
        if (mweatherView == null) {
            mweatherView = inflater.inflate(R.layout.voice_weather, container, false);
        }
        return mweatherView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
