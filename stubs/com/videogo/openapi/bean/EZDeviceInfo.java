// Stand-in for the EZVIZ Open SDK (a camera cloud and device, not available here): only the members this app calls.
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZConstants.EZTalkbackCapability;

import java.util.List;

/** A device as the cloud describes it: its cameras and what it supports. */
public class EZDeviceInfo implements Parcelable {
    private final String deviceSerial;
    private final String deviceName;
    private final List<EZCameraInfo> cameraInfoList;
    private final EZTalkbackCapability supportTalk;
    private final boolean supportPTZ;
    private final boolean supportZoom;

    public EZDeviceInfo(String deviceSerial, String deviceName, List<EZCameraInfo> cameraInfoList,
                        EZTalkbackCapability supportTalk, boolean supportPTZ, boolean supportZoom) {
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.cameraInfoList = cameraInfoList;
        this.supportTalk = supportTalk;
        this.supportPTZ = supportPTZ;
        this.supportZoom = supportZoom;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getCameraNum() {
        return cameraInfoList.size();
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    public EZTalkbackCapability isSupportTalk() {
        return supportTalk;
    }

    public boolean isSupportPTZ() {
        return supportPTZ;
    }

    public boolean isSupportZoom() {
        return supportZoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSerial);
        dest.writeString(deviceName);
        dest.writeTypedList(cameraInfoList);
        dest.writeInt(supportTalk.ordinal());
        dest.writeInt(supportPTZ ? 1 : 0);
        dest.writeInt(supportZoom ? 1 : 0);
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        @Override
        public EZDeviceInfo createFromParcel(Parcel in) {
            return new EZDeviceInfo(in.readString(), in.readString(), in.createTypedArrayList(EZCameraInfo.CREATOR),
                    EZTalkbackCapability.values()[in.readInt()], in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };
}
