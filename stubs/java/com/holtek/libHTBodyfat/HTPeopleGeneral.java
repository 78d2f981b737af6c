// Stand-in for the Holtek body-fat library (not served): body composition from weight, height, sex
// (1 = male), age and the two-leg impedance, by published plain formulas instead of Holtek's own:
// fat-free mass (FFM) after Sun et al. 2003, total body water after Kushner & Schoeller 1986, mineral as
// 6.8 % of FFM (reference FFM: water, protein, mineral), muscle as FFM less mineral, protein as FFM less
// water and mineral, BMR after Katch-McArdle. Visceral fat has no such formula and stays 0; body age is
// the age.
package com.holtek.libHTBodyfat;

public class HTPeopleGeneral {
    private final float weightKg;
    private final float heightCm;
    private final int sex;
    private final int age;
    private final int impedance;

    public float htZTwoLegs;
    public float htBMI;
    public int htBMR;
    public int htVFAL;
    public float htBoneKg;
    public float htBodyfatPercentage;
    public float htWaterPercentage;
    public float htMuscleKg;
    public int htBodyAge;
    public float htProteinPercentage;

    public HTPeopleGeneral(float weightKg, float heightCm, int sex, int age, int impedance) {
        this.weightKg = weightKg;
        this.heightCm = heightCm;
        this.sex = sex;
        this.age = age;
        this.impedance = impedance;
    }

    /** Fills the ht* fields. */
    public void getBodyfatParameters() {
        boolean male = sex == 1;
        double w = weightKg;
        double heightM = heightCm / 100.0;
        double index = heightCm * heightCm / impedance;
        double ffm = male ? -10.68 + 0.65 * index + 0.26 * w + 0.02 * impedance
                : -9.53 + 0.69 * index + 0.17 * w + 0.02 * impedance;
        double water = male ? 0.396 * index + 0.143 * w + 8.399 : 0.382 * index + 0.105 * w + 8.315;
        double mineral = 0.068 * ffm;
        htZTwoLegs = impedance;
        htBMI = (float) (w / (heightM * heightM));
        htBodyfatPercentage = (float) ((w - ffm) / w * 100);
        htWaterPercentage = (float) (water / w * 100);
        htBoneKg = (float) mineral;
        htMuscleKg = (float) (ffm - mineral);
        htProteinPercentage = (float) ((ffm - water - mineral) / w * 100);
        htBMR = (int) Math.round(370 + 21.6 * ffm);
        htVFAL = 0;
        htBodyAge = age;
    }
}
