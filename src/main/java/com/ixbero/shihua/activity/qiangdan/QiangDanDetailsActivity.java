/*
 * Shows an order handed over in Intent extras and lets the user claim it by choosing a vehicle, an
 * arrival date and an hourly time slot. initData fills the read-only views from the extras. Both
 * vehicle links open a picker whose result reaches onActivityResult, which shows the car and
 * copies its driver fields for requestBuy. The submit button checks that a car, a date and a
 * future time are set, then requestBuy posts everything as JSON. On success it opens
 * QiangDanOKActivity with the server's reply and closes this screen.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.QiangDanBean;
import com.ixbero.shihua.bean.QiangDanOKForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class QiangDanDetailsActivity extends BaseActivity {
	@ViewInject(R.id.ac_ypjs_chexing)
	private TextView textCX;
	@ViewInject(R.id.ac_ypjs_order_number)
	private TextView textOrderNumber;
	@ViewInject(R.id.ac_ypjs_youpin)
	private TextView textGMYP;
	@ViewInject(R.id.ac_ypjs_kehu)
	private TextView textKHMC;
	@ViewInject(R.id.ac_ypjs_tiyoushijian)
	private TextView textTYSJ;
	@ViewInject(R.id.fg_tiyou_car_ltd)
	private TextView textltd;
	@ViewInject(R.id.ac_ypjs_youku)
	private TextView textTYL;
	@ViewInject(R.id.ac_ypjs_beizhu)
	private TextView textBZ;
	@ViewInject(R.id.ac_ypjs_kehujingli)
	private TextView textKHJL;
	@ViewInject(R.id.ac_ypjs_kehujingli_phone)
	private TextView textKHJLDH;
	@ViewInject(R.id.ac_shehuicar_title)
	private CustomTitle customTitle;
	@ViewInject(R.id.ac_shehuicar_jiashiyuan)
	private TextView textJSY;
	@ViewInject(R.id.ac_shehuicar_cx)
	private TextView textCarType;
	@ViewInject(R.id.ac_shehuicar_chepai)
	private TextView textCP;
	@ViewInject(R.id.ac_shehuicar_dadianhua)
	private TextView textDDH;
	@ViewInject(R.id.ac_shehuicar_sc)
	private TextView textSC;
	@ViewInject(R.id.ac_shehuicar_phone)
	private TextView textPhone;
	@ViewInject(R.id.ac_shehuicar_db)
	private TextView textDB;
	@ViewInject(R.id.ac_shehuicar_idcard)
	private TextView textIDCard;
	@ViewInject(R.id.ac_shehuicar_tihuan)
	private TextView textTH;
	@ViewInject(R.id.ac_shehuicar_songdadate)
	private TextView textDate;
	@ViewInject(R.id.ac_shehuicar_songdatime)
	private TextView textTime;
	@ViewInject(R.id.ac_shehuicar_btn)
	private Button btnTJ;
	@ViewInject(R.id.ac_shehuicar_ll)
	private LinearLayout carlinearLayout;
	@ViewInject(R.id.xuanzecheliang)
	private TextView textXZCL;
	@ViewInject(R.id.chakanluxian)
	private TextView textCKLX;
	@ViewInject(R.id.qiangdan_address)
	private TextView textZD;
	@ViewInject(R.id.qiangdan_youku_name)
	private TextView textQSD;
	

	/**
	 * Filled once in initData from extras. The four coordinate strings are never shown here; only
	 * the route button uses them, passing them on unchanged.
	 */
	private String kehuMC, gouMaiYP, tiyouL, xuqiuCX, tiyouSJ, bezhu, youku, peisongdizhi, yugujuli, yuguyunfei, orderId,
			youkuJD, youkuWD, dizhiJD, dizhiWD;

	/**
	 * Fifteen hourly slots from 08:00 to 22:00. showTimeList lists them in this order, so the
	 * dialog's item index maps straight into the array.
	 */
	String[] time = new String[] { "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
			"17:00", "18:00", "19:00", "20:00","21:00","22:00" };


	@ViewInject(R.id.yugujuli)
	private TextView textYGJL;
	@ViewInject(R.id.yugufeiyong)
	private TextView textYGFY;
//提送车辆
	private JiChuCar car;


	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_qiangdan_details);

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		customTitle.setTitle("抢单详情");
	}

	/**
	 * Assumes getExtras() is non-null. A missing key gives null from getString, and the labelled
	 * concatenations below then show the text "null", for example "预估距离：null公里".
	 */
	@Override
	protected void initData() {
		//抢单收到的数据
		kehuMC = getIntent().getExtras().getString("kehumingcheng");
		gouMaiYP = getIntent().getExtras().getString("goumaiyoupin");
		tiyouL = getIntent().getExtras().getString("tiyouliang");
		xuqiuCX = getIntent().getExtras().getString("xuqiuchexing");
		tiyouSJ = getIntent().getExtras().getString("yujitiyoushijian");
		bezhu = getIntent().getExtras().getString("beizhu");
		youku = getIntent().getExtras().getString("kaishidizhi");
		peisongdizhi = getIntent().getExtras().getString("songdadizhi");
		yugujuli = getIntent().getExtras().getString("yugujuli");
		yuguyunfei = getIntent().getExtras().getString("yuguyunfei");
		orderId = getIntent().getExtras().getString("order_id");
		youkuJD = getIntent().getExtras().getString("youkujingdu");
		youkuWD = getIntent().getExtras().getString("youkuweidu");
		dizhiJD = getIntent().getExtras().getString("dizhijingdu");
		dizhiWD = getIntent().getExtras().getString("dizhiweidu");
		textKHJL.setText(getIntent().getExtras().getString("manager_name"));
		textKHJLDH.setText(getIntent().getExtras().getString("manager_phone"));
		// Shows the same "order_id" extra that is kept in orderId and sent back to the server in
		// requestBuy.
		textOrderNumber.setText(getIntent().getExtras().getString("order_id"));
		textKHMC.setText(kehuMC);
		textGMYP.setText(gouMaiYP);
		// Appends the unit to the raw amount, so an extra of "30" shows as "30 吨".
		textTYL.setText(tiyouL + " 吨");
		textCX.setText(xuqiuCX);
		textTYSJ.setText(tiyouSJ);
		textBZ.setText(bezhu);
		textQSD.setText("起始地址：" + youku);
		textZD.setText("送达地址：" + peisongdizhi);
		textYGJL.setText("预估距离：" + yugujuli + "公里");
		textYGFY.setText("预估费用：" + yuguyunfei + "元");
	}

	@Override
	protected void initListener() {
		customTitle.getBack().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		textXZCL.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no logged-in user the tap does nothing. User type "5" picks from
				// MyCarActivity, all others from NewMyCarActivity. Both use request code ADDCAR, which
				// onActivityResult handles.
				if (SHApplication.getInstance().getUser_2() != null) {
					// The user object is null-checked above, but getUser_type() is assumed
					// non-null here.
					if (SHApplication.getInstance().getUser_2().getUser_type().equals("5")) {
						Intent intent = new Intent(QiangDanDetailsActivity.this, MyCarActivity.class);
						intent.putExtra("flag", "0");
						startActivityForResult(intent, ActivitySign.Result.ADDCAR);
					}
					else {
						Intent intent = new Intent(QiangDanDetailsActivity.this, NewMyCarActivity.class);
						intent.putExtra("flag", "0");
						startActivityForResult(intent, ActivitySign.Result.ADDCAR);
					}
				}
			}
		});

		// Uses the same picker as the select link, so the user can choose a different car. A new
		// RESULT_OK overwrites car and every copied driver field.
		this.textTH.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SHApplication.getInstance().getUser_2() != null) {
					if (SHApplication.getInstance().getUser_2().getUser_type().equals("5")) {
						Intent intent = new Intent(QiangDanDetailsActivity.this, MyCarActivity.class);
						intent.putExtra("flag", "0");
						startActivityForResult(intent, ActivitySign.Result.ADDCAR);
					}
					else {
						Intent intent = new Intent(QiangDanDetailsActivity.this, NewMyCarActivity.class);
						intent.putExtra("flag", "0");
						startActivityForResult(intent, ActivitySign.Result.ADDCAR);
					}
				}
			}
		});
		
		textDate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDateDialog();
			}
		});
		textTime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showTimeList();

			}
		});
		btnTJ.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Date and time are joined with two spaces. The result is parsed by
				// TimeUtils.dateToTime and is also sent as the arrival time.
				String dateTime = textDate.getText().toString().trim() + "  " + textTime.getText().toString().trim();
				String date = textDate.getText().toString().trim();
				String time = textTime.getText().toString().trim();
				// Checks run in order: car, then date, then time. The first failure shows a toast
				// and stops. The date and time labels still holding their placeholder text means
				// no choice was made, so these strings must match the layout's initial text.
				if (car == null) {
					ToastUtils.show(QiangDanDetailsActivity.this, "请选择车辆！");
					return;
				}
				// 日期为空
				if (date.equals("选择日期")) {
					ToastUtils.show(QiangDanDetailsActivity.this, "请选择日期！");
					return;
				}
				// 时间为空
				if (time.equals("选择时间")) {
					ToastUtils.show(QiangDanDetailsActivity.this, "请选择时间！");
					return;
				}

				long toTime = TimeUtils.dateToTime(dateTime);
				// 判断提油时间时候为当前时间之前 如果在当前时间之前
				if (toTime <= System.currentTimeMillis()) {
					ToastUtils.show(QiangDanDetailsActivity.this, "提油时间无效，请重新选择");
					return;
				}
				requestBuy(dateTime);
			}
		});
		textCKLX.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(QiangDanDetailsActivity.this,ShowLuXIanActivity.class);
				intent.putExtra("youkujingdu", youkuJD);
				intent.putExtra("youkuweidu", youkuWD);
				intent.putExtra("dizhijingdu", dizhiJD);
				intent.putExtra("dizhiweidu", dizhiWD);
				intent.putExtra("qidian", youku);
				intent.putExtra("zhongdian", peisongdizhi);
				startActivity(intent);
				
			}
		});
	}

	 /**
	  * tankerType through transcompanyId are copied from the chosen car in onActivityResult and
	  * stay null until a car is picked. requestBuy reads them when it builds the JSON.
	  */
	 private String arriveDate,tankerType,plateNumber,driverName,driverPhone,driverId,transcompanyId;
	/**
	 * Sends order_id and a "data" field holding the JSON text. In the success callback the status
	 * message is toasted, and the manager name, phone and content from the reply go to
	 * QiangDanOKActivity. finish() then removes this screen, so back navigation does not return to
	 * the already-submitted order.
	 */
	private void requestBuy(String arriveTime) {
		// 提交服务器存储

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		// The argument order must match toJson's parameter list. arriveTime is the combined
		// date-and-time string built by the submit button.
		params.put("data", toJson(tankerType,plateNumber,driverName,driverPhone,driverId,arriveTime,transcompanyId));
		okHttpHelper.post(Contants.API.QIANGDANTJ, params, new SpotsCallback<QiangDanOKForm>(this) {
			@Override
			public void onSuccess(String s, QiangDanOKForm qiangDanOKForm) throws IOException {
				ToastUtils.show(QiangDanDetailsActivity.this, qiangDanOKForm.getStatus().getMessage());
				String kehuJLName = qiangDanOKForm.getData().getManager_name();
				String phoneNumber = qiangDanOKForm.getData().getManager_phone();
				String textXinXi = qiangDanOKForm.getData().getContent();
				Intent intent = new Intent(QiangDanDetailsActivity.this, QiangDanOKActivity.class);
				intent.putExtra("kehujinglimingcheng", kehuJLName);
				intent.putExtra("lianxidianhua", phoneNumber);
				intent.putExtra("tishixinxi", textXinXi);
				QiangDanDetailsActivity.this.startActivity(intent);
				QiangDanDetailsActivity.this.finish();
			}


		});

	}

	/**
	 * Passes its parameters to the QiangDanBean constructor in this same order and serializes the
	 * bean with JSONUtil.
	 */
	private String toJson(String tankerType, String plateNumber, String driverName, String driverPhone, String driverId,  String arriveTime,String transcompanyId) {
		return  JSONUtil.toJSON(new QiangDanBean(tankerType,plateNumber, driverName, driverPhone,driverId,arriveTime,transcompanyId));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a vehicle picker that returns RESULT_OK is handled. A cancelled pick leaves the
		// earlier car and fields unchanged.
		if (requestCode == ActivitySign.Result.ADDCAR && resultCode == Activity.RESULT_OK) {
			// The car panel is shown and the select link hidden before the null check. A result
			// without a "car" extra therefore shows an empty panel while car stays null, and the
			// submit button still refuses.
			carlinearLayout.setVisibility(View.VISIBLE);
			this.textXZCL.setVisibility(View.GONE);
			// Assumes data and its extras are non-null whenever the result is OK.
			car = (JiChuCar) data.getExtras().getSerializable("car");
			if (car != null) {
				textCP.setText(car.getPlate_number());
				textSC.setText(car.getCabin_count_name());
				textCarType.setText(car.getTanker_type_name());
				textDB.setText(car.getHas_pump_name());
				textltd.setText(car.getTrans_company());
				textJSY.setText("驾驶员：" + car.getDriver_name());
				textPhone.setText("联系电话：" + car.getDriver_phone());
				textIDCard.setText("证件号：" + car.getDriver_id());
				// Shown text uses the *_name getters, but the JSON receives the raw tanker_type
				// and trans_company_id values.
				tankerType = car.getTanker_type();
				plateNumber = car.getPlate_number();
				driverName = car.getDriver_name();
				driverPhone = car.getDriver_phone();
				driverId = car.getDriver_id();
				transcompanyId = car.getTrans_company_id();
			}
		}
	}


	/*
	 * 日期选择器
	 */
	private void showDateDialog() {
		// Today's year, month and day become the picker's starting selection.
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR); // 获取年
		int month = cal.get(Calendar.MONTH); // 获取月份，0表示1月份
		int day = cal.get(Calendar.DAY_OF_MONTH); // 获取当前天数

		@SuppressLint("InflateParams")
		View view = View.inflate(this, R.layout.dialog_date, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
		// The minimum is set to now minus five seconds on both sides of init. This keeps the
		// current day selectable while blocking every earlier day.
		datePicker.setMinDate(System.currentTimeMillis() - 5000);
		datePicker.init(year, month, day, null);
		datePicker.setMinDate(System.currentTimeMillis() - 5000);
		new AlertDialog.Builder(QiangDanDetailsActivity.this).setTitle("选择日期").setView(view)
				.setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// DatePicker months start at 0, hence the +1. Parts are not zero-padded,
						// so month index 4, day 7 gives "…-5-7".
						textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
								+ datePicker.getDayOfMonth());
					}
				}).show();
	}

	/*
	 * 时间段选择器
	 */
	private void showTimeList() {
		// Tapping an item closes the list and writes time[which] into the time label, which
		// replaces the placeholder the submit check looks for.
		new AlertDialog.Builder(this).setTitle("选择时间").setItems(time, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				textTime.setText(time[which]);

			}
		}).show();
	}

}
