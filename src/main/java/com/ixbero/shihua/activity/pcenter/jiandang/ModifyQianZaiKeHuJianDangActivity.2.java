package com.ixbero.shihua.activity.pcenter.jiandang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import chihane.jdaddressselector.OnAddressSelectedListener;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.KeHuJianDangV2;
import com.ixbero.shihua.bean.ModifyKeHuJianDangV3;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ViewInject;

/**
 * Activity with several photo groups. Each GalleryFinal callback compresses the picked photos and
 * shows their paths in its own RecyclerView. The groups behind callbacks 1, 22 and 4 append up to
 * a cap; the other groups replace their list on every pick.
 */
public class ModifyQianZaiKeHuJianDangActivity extends BaseActivity implements OnAddressSelectedListener {
    @ViewInject(R.id.show_image1)
    private ImageView image1;
    @ViewInject(R.id.show_image2)
    private ImageView image2;
    @ViewInject(R.id.show_image3)
    private ImageView image3;
    @ViewInject(R.id.show_image4)
    private ImageView image4;
    @ViewInject(R.id.show_image5)
    private ImageView image5;
    @ViewInject(R.id.ac_use_fk_recycleview1)
    private RecyclerView recyclerViewTP1;
    @ViewInject(R.id.ac_use_fk_recycleview3)
    private RecyclerView recyclerViewTP3;
    @ViewInject(R.id.ac_use_fk_recycleview4)
    private RecyclerView recyclerViewTP4;
    /**
     * Bound to the recycleview5 layout id but filled by callback6 through data6 and
     * initRecyclerView6.
     */
    @ViewInject(R.id.ac_use_fk_recycleview5)
    private RecyclerView recyclerViewTP6;
    @ViewInject(R.id.ac_use_fk_recycleview7)
    private RecyclerView recyclerViewTP7;
    @ViewInject(R.id.ac_use_fk_recycleview0)
    private RecyclerView recyclerViewXXQR;
    /**
     * These lists start null. Callbacks 1, 22 and 4 call size() on data1, data5 and data4 before
     * assigning them, so those three must be set to a list before their picker first returns.
     */
    private List<String> data = null;
    private List<String> data1 = null;
    private List<String> data2 = null;
    private List<String> data3 = null;
    private List<String> data4 = null;
    private List<String> data5 = null;
    private List<String> data6 = null;
    private List<String> data7 = null;
    private List<KeHuJianDangV2.DataBean.BranchListBean> branchListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsOrNotListBean> isOrNotListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean> customerTypeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean> customerChildtypeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerTypeListBean.CustomerChildtypeListBean.CustomerTradeListBean> customerTradeListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.CustomerLevelListBean> customerLevelListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.IsContractListBean> isContractListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.ManagerListBean> managerListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean> useOilAreaListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.UseOilAreaListBean.ChildListBean> childListBeanList = new ArrayList<>();
    private int num = 1;
    private String mark = "0";
    private String jingdu1 = "";
    private String weidu1 = "";
    private String dizhi1 = "";
    private String province1 = "";
    private String city1 = "";
    private String district1 = "";
    private String town1 = "";
    private List<KeHuJianDangV2.DataBean.TagInputListBean> tagInputListBeanList = new ArrayList<>();
    private List<KeHuJianDangV2.DataBean.TagSelectListBean> tagSelectListBeanList = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList6 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList7 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList8 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList9 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean.TagDataBean> tagDataBeanList10 = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagInputListBean> tagInputListBeanListModify = new ArrayList<>();
    private List<ModifyKeHuJianDangV3.DataBean.TagSelectListBean> tagSelectListBeanListModify = new ArrayList<>();
    private String shiId = "";
    private String quId = "";

    /*多选拍照的回调*/
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A fresh list on every success means a second pick replaces the earlier photos
            // instead of adding to them.
            data = new ArrayList<>();
            ysImage(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage(List<PhotoInfo> resultList) {
            recyclerViewTP1.setVisibility(View.VISIBLE);//显示选择图片的控件
            image1.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                // The stored value is the path returned by zoomBitMapFromPath, not the picker's
                // original path, kept in the order the picker returned the photos.
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            // Fills recyclerViewTP1, the view made visible above, through initRecyclerView5.
            initRecyclerView5(data);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // On failure only the message is shown; the group's list and views keep their previous
            // state.
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback1 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Three-photo cap across picks. It trips when more than 2 are held, when 2 are held
            // and more than 1 arrives, or when 1 is held and more than 2 arrive. For example, 2
            // held plus 1 new gives 3 and passes, while 2 held plus 2 new trips.
            if (data1.size()>2||(data1.size()>1&&resultList.size()>1)||(data1.size()>0&&resultList.size()>2)){
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this,"最多只能添加3张拍照图片！");
                // When the cap trips, the earlier photos are dropped rather than trimmed, and only
                // this pick is kept. For example, 2 held plus 2 new leaves 2. With nothing held,
                // the check never trips, so the count then depends only on how many the picker
                // returns.
                data1 = new ArrayList<>();
            }
            ysImage1(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage1(List<PhotoInfo> resultList) {
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data1.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView1(data1);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback22 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Same three-photo cap and reset as callback1, applied to data5.
            if (data5.size()>2||(data5.size()>1&&resultList.size()>1)||(data5.size()>0&&resultList.size()>2)){
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this,"最多只能添加3张拍照图片！");
                data5 = new ArrayList<>();
            }
            ysImage22(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage22(List<PhotoInfo> resultList) {
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data5.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView22(data5);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback2 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Replaces the earlier selection on each pick, as in the first callback.
            data2 = new ArrayList<>();
            ysImage2(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage2(List<PhotoInfo> resultList) {
            recyclerViewTP3.setVisibility(View.VISIBLE);//显示选择图片的控件
            image2.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data2.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView2(data2);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback3 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Replaces the earlier selection on each pick; the list feeds recyclerViewTP4.
            data3 = new ArrayList<>();
            ysImage3(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage3(List<PhotoInfo> resultList) {
            recyclerViewTP4.setVisibility(View.VISIBLE);//显示选择图片的控件
            image3.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data3.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView3(data3);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback6 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Replaces the earlier selection on each pick; the list feeds recyclerViewTP6 and
            // hides image4.
            data6 = new ArrayList<>();
            ysImage6(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage6(List<PhotoInfo> resultList) {
            recyclerViewTP6.setVisibility(View.VISIBLE);//显示选择图片的控件
            image4.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data6.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView6(data6);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback7 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Replaces the earlier selection on each pick; the list feeds recyclerViewTP7 and
            // hides image5.
            data7 = new ArrayList<>();
            ysImage7(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage7(List<PhotoInfo> resultList) {
            recyclerViewTP7.setVisibility(View.VISIBLE);//显示选择图片的控件
            image5.setVisibility(View.GONE);//隐藏图标
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data7.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView7(data7);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback4 = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Two-photo cap. It trips when 2 or more are already held, or when more than 2 arrive
            // in one pick. For example, 1 held plus 1 new passes with 2, while 1 held plus 2 new
            // also passes and ends with 3. Only a held count of 2 or more, or a single pick above
            // 2, triggers the reset.
            if (data4.size()>1||resultList.size()>2){
                ToastUtils.show(ModifyQianZaiKeHuJianDangActivity.this,"最多只能添加两张拍照图片！");
                // On reset the held photos are dropped and this pick alone is kept.
                data4 = new ArrayList<>();
            }
            ysImage4(resultList);
        }

        /**
         * @desc  图片压缩
         */
        private void ysImage4(List<PhotoInfo> resultList) {
            // Unlike the other groups, no placeholder icon is hidden here; only the list view is
            // shown.
            recyclerViewXXQR.setVisibility(View.VISIBLE);
            for (int i=0; i<resultList.size(); i++) {
                String path = resultList.get(i).getPhotoPath();
                String newPath = BitMapUtils.zoomBitMapFromPath(ModifyQianZaiKeHuJianDangActivity.this, path);
                data4.add(newPath);
                LogU.e("ModifyQianZaiKeHuJianDangActivity", "压缩之后的图片路径"+newPath);
            }
            initRecyclerView4(data4);//初始化图片数据
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ModifyQianZaiKeHuJianDangActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };
}
