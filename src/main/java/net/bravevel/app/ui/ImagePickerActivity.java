/*
 * Lets the user pick up to a set number of JPEG and PNG images from one folder on external storage
 * and returns their full paths to the caller. onCreate reads the limit and a result id from the
 * extras, builds the three-column grid and the folder popup, then scans the MediaStore on a pool
 * thread. That scan fills the shared folder list and picks the folder with the most image files,
 * and a Handler message brings control back to the UI thread to load that folder's file names into
 * the grid. Choosing a folder in the popup replaces the grid contents, and tapping a cell toggles
 * its full path in the adapter's selection list. The confirm button puts the selection, the
 * current folder path and the result id into the result intent.
 */
package net.bravevel.app.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.socks.library.KLog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.bravevel.app.bean.ImageFolder;
import net.bravevel.app.factory.ThreadPoolExecutorProxyFactory;
import net.bravevel.app.view.ListImageDirPopupWindow;

public class ImagePickerActivity extends BaseActivity implements ListImageDirPopupWindow.OnImageDirSelected, View.OnClickListener {
    /**
     * Extra keys shared with callers: the limit and the result id come in, and the path list, the
     * folder path and the result id go back out.
     */
    public static final String SELECTED_IMG_PATH_LIST = "checkedimgs";
    public static final String KEY_MAX_SELECTED_NUMBER = "key_max_selected_number";
    public static final String KEY_M_PATH = "key_m_path";
    public static final String KEY_RESULT_ID = "key_result_id";
    public static final int SELECTED_IMG_REQUEST_CODE = 2;
    /**
     * Result code passed to setResult when the user confirms.
     */
    public static final int SELECTED_IMG_CODE = 1;
    /**
     * Directories already turned into an ImageFolder during the scan, so each parent directory is
     * counted once even though the cursor returns one row per image.
     */
    private HashSet<String> mDirPaths = new HashSet<>();
    private List<ImageFolder> mImageFloders = new ArrayList<>();
    /**
     * Folder shown in the grid. The scan sets it to the folder with the most files, and the popup
     * selection sets it later; it stays null when the scan finds no image.
     */
    private File mImgDir;
    private int totalCount = 0;

    private int mScreenHeight;
    RecyclerView recyclerViewGrid;
    Button changeFolderBtn;
    Button selectedOkBtn;
    RelativeLayout bottomToolbar;
    private PickerAdapter adapter;
    private int width;

    /**
     * Largest file count seen so far in the scan. A folder replaces mImgDir only when its count is
     * strictly greater, so on a tie the folder reached first in the newest-first cursor keeps it.
     */
    private int mPicsSize;
    private ArrayList<String> mImgs;
    private ProgressDialog mProgressDialog;
    /**
     * Created on the main thread, so the scan's empty message is handled there and the views can
     * be touched safely after the worker finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mProgressDialog.dismiss();
            if (mImgDir == null) {
                return;
            }
            // Fills the same list the adapter holds with bare file names; the adapter joins them
            // with the directory path set on the next lines.
            mImgs.addAll(Arrays.asList(mImgDir.list(mFilenameFilter)));
            changeFolderBtn.setText(mImgDir.getName());
            adapter.setmDirPath(mImgDir.getAbsolutePath());
            adapter.notifyDataSetChanged();
        }
    };
    private ListImageDirPopupWindow mListImageDirPopupWindow;
    private int resultid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagepicker);
        Bundle bundle = getIntent().getExtras();
        // A missing extra yields -1, which keeps the default limit of 9.
        int number = bundle.getInt(KEY_MAX_SELECTED_NUMBER, -1);
        // Echoed back unchanged in the result intent so the caller can tell which request this
        // answers.
        resultid = bundle.getInt(KEY_RESULT_ID, -1);
        if (number != -1) {
            MAX_SELECTED_NUMBER = number;
        }
        initView();
        initEvent();
        // Order matters: initView creates the adapter and popup that initEvent and the scan's
        // handler use.
        getContentImages();
    }

    private void initView() {
        recyclerViewGrid = (RecyclerView) findViewById(R.id.recycler_view_grid);
        changeFolderBtn = (Button) findViewById(R.id.change_folder_btn);
        selectedOkBtn = (Button) findViewById(R.id.selected_ok_btn);
        bottomToolbar = (RelativeLayout) findViewById(R.id.bottom_toolbar);
        setLeftBackTo();
        setTitleText(R.string.person_center_select_photo);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight = outMetrics.heightPixels;

        // Each cell is a square one third of the screen width to match the three columns; a
        // 1080-pixel-wide screen gives 360 by 360 cells.
        width = outMetrics.widthPixels / 3;
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerViewGrid.setLayoutManager(manager);
        recyclerViewGrid.setHasFixedSize(true);
        mImgs = new ArrayList<>();
        // The adapter keeps mImgs by reference, so edits to mImgs followed by notifyDataSetChanged
        // change the grid; the directory path is empty until a folder is loaded.
        adapter = new PickerAdapter(mImgs, "");
        recyclerViewGrid.setAdapter(adapter);

        // Full width and 70 percent of the screen height, e.g. 1344 pixels on a 1920-pixel-tall
        // screen; it shares mImageFloders, which the scan fills.
        mListImageDirPopupWindow = new ListImageDirPopupWindow(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (mScreenHeight * 0.7),
                mImageFloders, LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_dir, null));
        mListImageDirPopupWindow.setOnImageDirSelected(this);
        // Restores the full window opacity that showChangeFolderPopWindow lowered to 0.7.
        mListImageDirPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void initEvent() {
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                final AppCompatCheckBox checkBox = (AppCompatCheckBox) v.findViewById(com.wang.avi.R.id.checkbox);
                final ImageView mImageView = (ImageView) v.findViewById(R.id.iv_item_imageView);
                // Selection entries are full paths, directory plus "/" plus file name, so equal
                // file names in different folders stay distinct.
                String item = adapter.mimgs.get(position);
                if (adapter.mSelectedImage.contains(adapter.mDirPath + "/" + item)) {
                    // 已经选择过该图片
                    adapter.mSelectedImage.remove(adapter.mDirPath + "/" + item);
                    checkBox.setChecked(false);
                    mImageView.setColorFilter(null);
                } else {
                    // 未选择该图片
                    if (adapter.mSelectedImage.size() < MAX_SELECTED_NUMBER) {
                        adapter.mSelectedImage.add(adapter.mDirPath + "/" + item);
                        checkBox.setChecked(true);
                        // The translucent black filter marks a selected cell; onBindViewHolder
                        // applies the same filter so recycled cells stay consistent.
                        mImageView.setColorFilter(Color.parseColor("#77000000"));
                    } else {
                        MelsaviaApplication.showToast(getString(R.string.select_max_is, MAX_SELECTED_NUMBER));
                    }

                }
                updateselected();
            }
        });
        if (mImgDir != null) {
            changeFolderBtn.setText(mImgDir.getName());
        }
        changeFolderBtn.setOnClickListener(this);
        selectedOkBtn.setEnabled(false);
        selectedOkBtn.setText(R.string.complete);
        selectedOkBtn.setOnClickListener(this);
    }


    /**
     * Keeps the confirm button in step with the selection: disabled with the plain label when
     * empty, otherwise enabled with the count in its label.
     */
    private void updateselected() {
        if (adapter.mSelectedImage.size() > 0) {
            selectedOkBtn.setText(getString(R.string.complete_size,adapter.mSelectedImage.size()));
            selectedOkBtn.setEnabled(true);
        } else {
            selectedOkBtn.setEnabled(false);
            selectedOkBtn.setText(R.string.complete);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_folder_btn:
                showChangeFolderPopWindow();
                break;
            case R.id.selected_ok_btn:
                Intent intent = new Intent();
                ArrayList<String> list = new ArrayList<>();
                // Copied into an ArrayList because putStringArrayListExtra takes only that type.
                list.addAll(adapter.mSelectedImage);
                KLog.d("list : "+list);
                intent.putExtra(KEY_M_PATH, mImgDir.getAbsolutePath());
                intent.putStringArrayListExtra(SELECTED_IMG_PATH_LIST, list);
                intent.putExtra(KEY_RESULT_ID, resultid);
                setResult(SELECTED_IMG_CODE, intent);
                finish();
                break;
        }
    }

    private void showChangeFolderPopWindow() {
        // 设置背景颜色变暗
        mListImageDirPopupWindow
                .setAnimationStyle(R.style.anim_popup_dir);
        // Drops the popup from the bottom toolbar and dims the window to 0.7 until the dismiss
        // listener restores it.
        mListImageDirPopupWindow.showAsDropDown(bottomToolbar, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = .7f;
        getWindow().setAttributes(lp);
    }

    /**
     * 利用ContentProvider扫描手机中的图片，此方法在运行在子线程中 完成图片的扫描，最终获得jpg最多的那个文件夹
     */
    private void getContentImages() {
        // Without mounted external storage the scan is skipped and no progress dialog is shown, so
        // the grid stays empty.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            MelsaviaApplication.showToast(R.string.no_external_storage);
            return;
        }
        mProgressDialog = ProgressDialog.show(this, null, getString(com.chad.library.R.string.loading));
        // The query runs off the UI thread; the progress dialog opened above is dismissed when the
        // handler gets the message.
        ThreadPoolExecutorProxyFactory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                String firstImage = null;
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = getContentResolver();
                // 只查询jpeg和png的图片
                Cursor mCursor = mContentResolver.query(mImageUri, null,
                        MediaStore.Images.Media.MIME_TYPE + "=? or "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                // Rows are ordered by date added, newest first, so firstImage is the most recent
                // image and each folder's first image path is its newest one.
                KLog.d("" + mCursor.getCount());
                while (mCursor.moveToNext()) {
                    // 获取图片的路径
                    String path = mCursor.getString(mCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    // 拿到第一张图片的路径
                    if (firstImage == null)
                        firstImage = path;
                    // 获取该图片的父路径名
                    File parentFile = new File(path).getParentFile();
                    if (parentFile == null)
                        continue;
                    String dirPath = parentFile.getAbsolutePath();
                    ImageFolder imageFloder = null;
                    // 利用一个HashSet防止多次扫描同一个文件夹
                    if (mDirPaths.contains(dirPath)) {
                        continue;
                    } else {
                        mDirPaths.add(dirPath);
                        // 初始化imageFloder
                        imageFloder = new ImageFolder();
                        imageFloder.setDir(dirPath);
                        imageFloder.setFirstImagePath(path);
                    }

                    // The folder's count comes from listing the directory with mFilenameFilter
                    // rather than from the cursor rows.
                    String[] list = parentFile.list(mFilenameFilter);
                    if (list == null)
                        continue;
                    int picSize = list.length;
                    totalCount += picSize;

                    // The folder is added to the popup's list only when listing succeeds, after
                    // the directory was already marked as seen.
                    imageFloder.setCount(picSize);
                    mImageFloders.add(imageFloder);

                    if (picSize > mPicsSize) {
                        mPicsSize = picSize;
                        mImgDir = parentFile;
                    }
                }
                // Sent after the loop, so the handler sees the final choice of mImgDir.
                handler.sendEmptyMessage(0);
                mCursor.close();
            }
        });
    }

    /**
     * Matches by lower-case suffix only, so a name ending in ".JPG" is excluded.
     */
    FilenameFilter mFilenameFilter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            if (filename.endsWith(".jpg") || filename.endsWith(".png")
                    || filename.endsWith(".jpeg"))
                return true;
            return false;
        }
    };

    /**
     * Called from the popup: replaces the grid contents with the chosen folder's files. Selections
     * from other folders are kept because they hold full paths.
     */
    @Override
    public void selected(ImageFolder floder) {
        mImgDir = new File(floder.getDir());

        mImgs.clear();
        mImgs.addAll(Arrays.asList(mImgDir.list(mFilenameFilter)));
        adapter.setmDirPath(mImgDir.getAbsolutePath());
        adapter.notifyDataSetChanged();
        changeFolderBtn.setText(floder.getName());
        mListImageDirPopupWindow.dismiss();
    }

    /**
     * Binds file names of the current folder to square cells and owns the selection list that the
     * item click handler edits and onClick returns.
     */
    class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {

        /**
         * Full paths of selected images in the order they were picked.
         */
        public List<String> mSelectedImage = new LinkedList<>();
        private OnItemClickListener listener;

        private ArrayList<String> mimgs;
        private String mDirPath;

        public PickerAdapter(ArrayList<String> imgs, String mDirPath) {
            mimgs = imgs;
            this.mDirPath = mDirPath;
        }

        public void setmDirPath(String mDirPath) {
            this.mDirPath = mDirPath;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_layout, parent, false);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
            v.setLayoutParams(layoutParams);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The file is rebuilt from the current directory and the name; Glide shows a thumbnail
            // at 10 percent size first and skips its fade animation.
            File file = new File(mDirPath + "/" + mimgs.get(position));
            Glide.with(ImagePickerActivity.this)
                    .load(file)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .into(holder.imageView);
            // Checkbox and filter are set on every bind because view holders are reused for other
            // positions.
            if (mSelectedImage.contains(mDirPath + "/" + mimgs.get(position))) {
                holder.checkBox.setChecked(true);
                holder.imageView.setColorFilter(Color.parseColor("#77000000"));
            } else {
                holder.checkBox.setChecked(false);
                holder.imageView.setColorFilter(null);
            }
        }

        @Override
        public int getItemCount() {
            return mimgs.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView imageView;
            public RelativeLayout item_root;
            public AppCompatCheckBox checkBox;

            public ViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.iv_item_imageView);
                item_root = (RelativeLayout) view.findViewById(R.id.item_root);
                checkBox = (AppCompatCheckBox) view.findViewById(com.wang.avi.R.id.checkbox);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Passes the position as currently laid out; taps are ignored when no listener is
                // set.
                if (listener != null)
                    listener.onItemClick(getLayoutPosition(), v);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Default limit, replaced in onCreate when the caller passes KEY_MAX_SELECTED_NUMBER.
     */
    private int MAX_SELECTED_NUMBER = 9;

}
