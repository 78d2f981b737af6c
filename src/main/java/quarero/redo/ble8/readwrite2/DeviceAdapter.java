package quarero.redo.ble8.readwrite2;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.util.ArrayList;
import java.util.List;

import quarero.redo.ble8.util.ScannedDevice;

/**
 * Lists BLE devices found during a scan. Each address is kept once, the list is ordered by signal
 * strength, and the device in mDevice is highlighted. update adds new devices and re-sorts mList
 * in place. Because mList is the same list given to ArrayAdapter, getView and getItem see the
 * change once notifyDataSetChanged runs.
 */
public class DeviceAdapter extends ArrayAdapter<ScannedDevice> {
    private int mResId;
    private LayoutInflater mInflater;

    private static final String PREFIX_RSSI = "RSSI:";

    /**
     * The connected device, set from outside, and compared by address with each row in getView.
     * When null, no row is highlighted.
     */
    public BluetoothDevice mDevice;

	/**
	 * The same list object passed to the ArrayAdapter constructor, so changing it changes what the
	 * adapter shows.
	 */
	public List<ScannedDevice> mList;

	public DeviceAdapter(Context context, int resId, List<ScannedDevice> objects) {
        super(context, resId, objects);
        mResId = resId;
        mList = objects;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Every visible field is rewritten on each call, including text colour and background, so a
     * recycled row never keeps the highlight from another device.
     */
    public View getView(int pos, View convertView, ViewGroup parent) {
		ScannedDevice scannedDevice = getItem(pos);
        if (convertView == null) {
            convertView = mInflater.inflate(mResId, null);
        }

		TextView text1 = (TextView) convertView.findViewById(R.dimen.height_row_weixin);
		
		// highlight the currently connected device
		if(mDevice != null && mDevice.getAddress().equals(scannedDevice.getDevice().getAddress())){
			text1.setText(scannedDevice.getDisplayName() + "(已连接)");
			text1.setTextColor(0xFFFF0000);
			convertView.setBackgroundColor(Color.rgb(222, 222, 222));
		}else{
			text1.setText(scannedDevice.getDisplayName());
			text1.setTextColor(0xFF000000);
			convertView.setBackgroundColor(Color.rgb(255, 255, 255));
		}
		
		
		TextView text2 = (TextView) convertView.findViewById(R.dimen.height_top_bar);
		// Removes the colons, leaving the bare hexadecimal digits after "mac:".
		String mac = scannedDevice.getDevice().getAddress().replace(":", "");
		text2.setText("mac:"+mac);
		
		TextView text3 = (TextView) convertView.findViewById(R.dimen.indicator_corner_radius);
		text3.setText("RSSI:"+Integer.toString(scannedDevice.getRssi()));

		
		
        return convertView;
    }

	/**
	 * A device whose address is already listed is not added again, and its stored RSSI is not
	 * updated. A null device or null address returns before any refresh.
	 */
	public void update (BluetoothDevice device,int rssi,byte[] scanRecord) {
		if (device==null) return;
		if (device.getAddress()==null) return;
		
		boolean has_same_mac=false;
		for(ScannedDevice scanned: mList){
			if(device.getAddress().equals(scanned.getDevice().getAddress())){
				has_same_mac = true;
				break;
			}
		}
		if(!has_same_mac){
			mList.add(new ScannedDevice(device,rssi));
			
			// re-sort the list by descending RSSI
			List<ScannedDevice> tempList=new ArrayList<ScannedDevice>();
			
			// Insertion sort into tempList, highest RSSI first. For example, -40, -70, -55 gives
			// [-40], then [-40,-70], then -55 goes before -70 to give [-40,-55,-70]. A strict
			// comparison keeps equal values in arrival order.
			for(int i=0;i<mList.size();i++){
				boolean inserted=false;
				ScannedDevice candidate = mList.get(i);
				
				for(int j=0;j<tempList.size();j++){
					
					ScannedDevice sd_temp = tempList.get(j);
					if(candidate.getRssi()>sd_temp.getRssi()){
						tempList.add(j,candidate);
						inserted = true;
						break;
						
					}
				}
				if(!inserted){
					tempList.add(candidate);
				}
				
			}
			
			// Clearing and refilling rather than reassigning keeps the list shared with
			// ArrayAdapter.
			mList.clear();
			mList.addAll(tempList);
			
		}
		// Runs even for a duplicate address, so the list redraws on every accepted call.
		notifyDataSetChanged();
	}

	
}
