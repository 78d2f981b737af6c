/*
 * Wraps the list view found in the given content view and adapts the folder list in place. A
 * tapped row hands its folder to a listener that can be set later. The window is focusable and
 * closes on an outside touch.
 */
package net.bravevel.app.view;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrevio.healthy.R;

import java.util.List;

import net.bravevel.app.bean.ImageFolder;
import net.bravevel.app.util.ImageDisplayUtil;

/**
 * The picture folders of the phone (ImagePickerActivity), each with its first picture, name and count; choosing
 * one tells OnImageDirSelected.
 */
public class ListImageDirPopupWindow extends PopupWindow {

    public interface OnImageDirSelected {
        void selected(ImageFolder floder);
    }

    private OnImageDirSelected mImageDirSelected;

    public ListImageDirPopupWindow(int width, int height, final List<ImageFolder> datas, View convertView) {
        // Focusable (true) so that the list takes touches and the back key closes the window.
        super(convertView, width, height, true);
        // A transparent background goes with setOutsideTouchable; on older platform versions, a
        // popup with no background is not closed by outside touches.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        ListView listView = (ListView) convertView.findViewById(R.id.id_list_dir);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The list is read at every call rather than copied, so later changes to it appear
                // when the list view next redraws.
                return datas.size();
            }

            @Override
            public Object getItem(int position) {
                return datas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    // A row is inflated only when none is recycled; the image and both texts are
                    // set every time, so a reused row never shows an old folder.
                    view = View.inflate(parent.getContext(), R.layout.list_dir_item, null);
                }
                ImageFolder folder = datas.get(position);
                ImageDisplayUtil.showCenterCrop(parent.getContext(), (ImageView) view.findViewById(R.id.iv_dir_image),
                        folder.getFirstImagePath());
                ((TextView) view.findViewById(R.id.tv_dir_name)).setText(folder.getName());
                ((TextView) view.findViewById(R.id.tv_dir_count)).setText(String.valueOf(folder.getCount()));
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, so it may be set after construction; the popup
                // stays open unless the listener closes it.
                if (mImageDirSelected != null) {
                    mImageDirSelected.selected(datas.get(position));
                }
            }
        });
    }

    public void setOnImageDirSelected(OnImageDirSelected imageDirSelected) {
        mImageDirSelected = imageDirSelected;
    }
}
