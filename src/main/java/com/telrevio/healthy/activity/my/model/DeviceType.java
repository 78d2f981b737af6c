/*
 * Plain data holder for one kind of device. One constructor sets the numeric type and name, and
 * another sets the name, image resource id and class id. Fields a constructor does not take stay 0
 * or null. Only type and name have setters.
 */
package com.telrevio.healthy.activity.my.model;

public class DeviceType {
    private int device_type;
    private String device_name;
    private int imageId;
    private int classid;

    public DeviceType(){
    }
    public DeviceType(int device_type, String device_name) {
            this.device_type = device_type;
            this.device_name = device_name;
        }

    /**
     * Leaves device_type at 0. imageId and classid have no setters, so this constructor is the
     * only way to give them values.
     */
    public DeviceType(String device_name,int imageId,int classid) {
        this.device_name = device_name;
        this.imageId = imageId;
        this.classid=classid;
    }
    public int getClassid() {
        return classid;
    }

    public int getImageId() {
        return imageId;
    }

    public int getDevice_type() {
            return device_type;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }



}
