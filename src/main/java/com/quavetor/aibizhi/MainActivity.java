/*
 * Hosts a full-screen home screen with six buttons, each opening MainList at a different level,
 * behind a one-time 100-point unlock kept in SharedPreferences. At startup it initializes two
 * points SDKs and reads a server config value into shenhe, and that value decides which SDK's
 * balance and offer wall the buttons use. Balances arrive asynchronously. The AppConnect callback
 * getUpdatePoints stores the total in point and posts mUpdateResults, which copies it into jifen
 * on the UI thread and then asks DianJinPlatform for its balance, dismissing the progress dialog
 * when that answer arrives. onResume repeats the points query, so coming back from an offer wall
 * refreshes both balances.
 */
package com.quavetor.aibizhi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.DianJinPlatform.Oriention;
import com.nd.dianjin.webservice.WebServiceListener;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Implements UpdatePointsNotifier so the activity itself can be passed as the callback to
 * AppConnect getPoints and spendPoints. The interface onClick is left empty; each button gets its
 * own anonymous listener in onCreate.
 */
public class MainActivity extends Activity implements OnClickListener,
		UpdatePointsNotifier {

	/**
	 * AppConnect point balance as last copied on the UI thread by mUpdateResults. It is read by
	 * the shenhe-branch buttons and the my-points menu item. Being static, it outlives this
	 * instance and is 0 until the first callback is handled.
	 */
	public static int jifen;
	/**
	 * DianJinPlatform balance. It stays null until getBalance answers with code 0, which is why
	 * the other button branch tests it for null before comparing.
	 */
	public static Float jifen_dianjin;
	/**
	 * Raw total delivered by getUpdatePoints, held here until mUpdateResults copies it into jifen.
	 */
	public static int point;
	boolean update_text = false;
	/**
	 * Shown near the end of onCreate and dismissed only from the getBalance response for codes 0
	 * and -1; any other code leaves it on screen.
	 */
	private ProgressDialog progressDialog = null;
	/**
	 * Both are filled in onCreate: currtime with the launch instant in milliseconds, aftertime
	 * with a fixed calendar instant.
	 */
	public static long currtime, aftertime;

	// 服务器下发的审核开关
	public static String shenhe;

	// 全屏、无标题
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 覆盖onCreate()
		super.onCreate(savedInstanceState);

		// Fullscreen is applied through window flags before any content is attached.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// requestWindowFeature()被封装在Activity类中，
		// 在这我们只需要写入如下代码，即可开启无标题模式：
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Content is set only after requestWindowFeature, because window features must be
		// requested before content is added or the call throws.
		setContentView(R.layout.main);

		// Initializes DianJinPlatform with this activity before any getBalance, consume or
		// showOfferWall call made later by mUpdateResults and the click handlers.
		DianJinPlatform.initialize(this, 0,
				"YOUR_DIANJIN_APP_KEY");

		Calendar curr_time = Calendar.getInstance();
		currtime = curr_time.getTimeInMillis();
		// GregorianCalendar takes a zero-based month, and the leading-zero literals are octal; a
		// value such as 08 or 09 would not compile, so keep that in mind when editing these
		// arguments.
		Calendar after_time = new GregorianCalendar(2012, 02, 11, 19, 30, 0);
		aftertime = after_time.getTimeInMillis();

		// Indeterminate dialog shown until the first DianJinPlatform balance answer; see
		// mUpdateResults for when it is dismissed.
		progressDialog = ProgressDialog.show(MainActivity.this, "请稍等...",
				"获取数据中...", true);

		// 应用内积分初始化
		AppConnect.getInstance("YOUR_WAPS_APP_ID", "hiapk",
				this);

		// 自定义显示积分广告条
		AppConnect.getInstance(this).setAdViewClassName(
				"com.quavetor.aibizhi.MyAdView");
		// 从服务器获取自定义参数值
		shenhe = AppConnect.getInstance(this).getConfig("wallpaper_rjq");
		// 查询自己获取的积分
		AppConnect.getInstance(this).getPoints(this);

		if (shenhe.equals("sucess")) {

		}

		// The six buttons map in order to the gamelevel values one through six passed to MainList.
		Button button0 = (Button) findViewById(R.id.button01);
		Button button1 = (Button) findViewById(R.id.button02);
		Button button2 = (Button) findViewById(R.id.button03);
		Button button3 = (Button) findViewById(R.id.button04);
		Button button4 = (Button) findViewById(R.id.button05);
		Button button5 = (Button) findViewById(R.id.button06);

		// Chooses the points system. Exactly "sucess" selects AppConnect points (jifen) and its
		// offer wall; anything else selects DianJinPlatform points (jifen_dianjin) and its offer
		// wall. The comparison is case-sensitive and is evaluated once here, so a changed config
		// value only takes effect on the next onCreate.
		if (shenhe.equals("sucess")) {
			button0.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Reads the unlock flag on every click instead of caching it, so an unlock
					// made through any button is seen at once. A missing key yields the empty
					// string and takes the locked path.
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					// All six buttons share the single key wallpaper29_100, so one 100-point
					// payment unlocks every level, not only this one.
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "one");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						// Example: with jifen at 120 the spend of 100 is requested and the level
						// opens, but jifen itself stays 120 until the next points callback runs
						// mUpdateResults. With jifen at 99 the dialog below is shown instead.
						if (jifen >= 100) {
							// The spend request is not awaited. The unlock flag is written and the
							// level started right after this call, whatever the SDK later reports
							// through getUpdatePoints or getUpdatePointsFailed.
							AppConnect.getInstance(MainActivity.this)
									.spendPoints(100, MainActivity.this);
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							// commit writes synchronously, so the flag is stored before MainList
							// starts and before any other button reads it.
							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "one");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							// The message embeds the current jifen value. Both dialog buttons do
							// the same thing: they open the AppConnect offer wall where points can
							// be earned, and the dialog closes as AlertDialog buttons do by
							// default.
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											}).show();
						}
					}
				}
			});
			// Same flow as button0, but it opens level two.
			button1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "two");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen >= 100) {
							AppConnect.getInstance(MainActivity.this)
									.spendPoints(100, MainActivity.this);
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "two");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											}).show();
						}
					}
				}
			});
			// Level three, with the same shared unlock key and 100-point rule.
			button2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "three");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen >= 100) {
							AppConnect.getInstance(MainActivity.this)
									.spendPoints(100, MainActivity.this);
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "three");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											}).show();
						}
					}
				}
			});
			// Level four, with the same shared unlock key and 100-point rule.
			button3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "four");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen >= 100) {
							AppConnect.getInstance(MainActivity.this)
									.spendPoints(100, MainActivity.this);
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "four");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											}).show();
						}
					}
				}
			});
			// Level five, with the same shared unlock key and 100-point rule.
			button4.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "five");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen >= 100) {
							AppConnect.getInstance(MainActivity.this)
									.spendPoints(100, MainActivity.this);
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "five");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											}).show();
						}
					}
				}
			});
			// Level six, with the same shared unlock key and 100-point rule.
			button5.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "six");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen >= 100) {
							AppConnect.getInstance(MainActivity.this)
									.spendPoints(100, MainActivity.this);
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "six");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													AppConnect
															.getInstance(
																	MainActivity.this)
															.showOffers(
																	MainActivity.this);
												}
											}).show();
						}
					}
				}
			});
		} else {
			// DianJinPlatform branch. It uses the same unlock key and flow as above, but the
			// balance is the Float jifen_dianjin and both the spend and the offer wall go through
			// DianJinPlatform.
			button0.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "one");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						// The null test short-circuits before unboxing, so a balance that has not
						// arrived yet counts as too low instead of throwing. Example: 100.0
						// passes, while 99.5 or null show the dialog.
						if (jifen_dianjin != null && jifen_dianjin >= (float) 100.00) {
							// The consume listener ignores its code and result, so the unlock
							// below happens whatever the response is.
							DianJinPlatform.consume(MainActivity.this,
									(float) 100.00,
									new WebServiceListener<Integer>() {

										@Override
										public void onResponse(int code,
												Integer info) {
										}
									});
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "one");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							// If jifen_dianjin is still null, string concatenation prints null as
							// the balance in this message.
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen_dianjin
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													// Both dialog buttons open the DianJinPlatform offer
													// wall with the same arguments.
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											}).show();
						}
					}
				}
			});
			// Level two in the DianJinPlatform branch; same null guard and shared unlock key.
			button1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "two");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen_dianjin != null && jifen_dianjin >= (float) 100.00) {
							DianJinPlatform.consume(MainActivity.this,
									(float) 100.00,
									new WebServiceListener<Integer>() {

										@Override
										public void onResponse(int code,
												Integer info) {
										}
									});
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "two");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen_dianjin
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											}).show();
						}
					}
				}
			});
			// Level three in the DianJinPlatform branch; same null guard and shared unlock key.
			button2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "three");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen_dianjin != null && jifen_dianjin >= (float) 100.00) {
							DianJinPlatform.consume(MainActivity.this,
									(float) 100.00,
									new WebServiceListener<Integer>() {

										@Override
										public void onResponse(int code,
												Integer info) {
										}
									});
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "three");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen_dianjin
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											}).show();
						}
					}
				}
			});
			// Level four in the DianJinPlatform branch; same null guard and shared unlock key.
			button3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "four");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen_dianjin != null && jifen_dianjin >= (float) 100.00) {
							DianJinPlatform.consume(MainActivity.this,
									(float) 100.00,
									new WebServiceListener<Integer>() {

										@Override
										public void onResponse(int code,
												Integer info) {
										}
									});
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "four");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen_dianjin
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											}).show();
						}
					}
				}
			});
			// Level five in the DianJinPlatform branch; same null guard and shared unlock key.
			button4.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "five");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen_dianjin != null && jifen_dianjin >= (float) 100.00) {
							DianJinPlatform.consume(MainActivity.this,
									(float) 100.00,
									new WebServiceListener<Integer>() {

										@Override
										public void onResponse(int code,
												Integer info) {
										}
									});
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "five");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen_dianjin
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											}).show();
						}
					}
				}
			});
			// Level six in the DianJinPlatform branch; same null guard and shared unlock key.
			button5.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					SharedPreferences settingspre1 = getSharedPreferences(
							"babytouch", MODE_PRIVATE);
					String str = settingspre1.getString(
							"wallpaper29_100", "");
					if (str.equals("wallpaper29_100sucess")) {
						Intent intent = new Intent(MainActivity.this,
								MainList.class);
						Bundle bundle = new Bundle();
						bundle.putString("gamelevel", "six");
						intent.putExtras(bundle);
						startActivity(intent);
					} else {
						if (jifen_dianjin != null && jifen_dianjin >= (float) 100.00) {
							DianJinPlatform.consume(MainActivity.this,
									(float) 100.00,
									new WebServiceListener<Integer>() {

										@Override
										public void onResponse(int code,
												Integer info) {
										}
									});
							SharedPreferences settingspre = getSharedPreferences(
									"babytouch", MODE_PRIVATE);
							// Editor对象才能修改并保存数据信息
							Editor editor = settingspre.edit();
							editor.putString("wallpaper29_100",
									"wallpaper29_100sucess");

							editor.commit();
							Intent intent = new Intent(MainActivity.this,
									MainList.class);
							Bundle bundle = new Bundle();
							bundle.putString("gamelevel", "six");
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							new AlertDialog.Builder(MainActivity.this)
									.setTitle("您的积分不够！")
									.setIcon(R.drawable.icon)
									.setMessage(
											"请先激活，永久激活本软件仅需要100积分，您当前积分余额为："
													+ jifen_dianjin
													+ "，您可通过下载安装精品应用免费获取积分，为确保成功获取积分，请安装后启动立即启动一次所安装的程序！")
									.setPositiveButton("我知道了",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											})

									.setNeutralButton("免费获取积分",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton) {
													DianJinPlatform
															.showOfferWall(
																	MainActivity.this,
																	Oriention.SENSOR);
												}
											}).show();
						}
					}
				}
			});
		}
	}

	/**
	 * Created during construction on the main thread, so it binds to the main looper and runnables
	 * posted to it run on the UI thread.
	 */
	final Handler mHandler = new Handler();

	// Need handler for callbacks to the UI thread
	// Create runnable for posting
	final Runnable mUpdateResults = new Runnable() {
		// Runs on the UI thread after each points callback. It copies point into jifen, then asks
		// DianJinPlatform for its balance, which arrives later in onResponse. Because it follows
		// every getPoints result, including the one triggered from onResume, the DianJinPlatform
		// balance is refreshed on every resume too.
		public void run() {

			// 同步积分并查询点金余额
			jifen = point;
			DianJinPlatform.getBalance(MainActivity.this,
					new WebServiceListener<Float>() {

						@Override
						public void onResponse(int code, Float info) {

							// On code 0 the balance is stored before the dialog is dismissed. On
							// -1 the dialog is only dismissed, leaving jifen_dianjin at its
							// previous value (null on first run). Any other code matches no case
							// and changes nothing.
							switch (code) {
							case 0:
								jifen_dianjin = info;
								progressDialog.dismiss();
								break;
							case -1:
								progressDialog.dismiss();
								break;
							}
						}
					});

		}
	};

	@Override
	public void onClick(View v) {
	}

	/**
	 * Items are added only when shenhe is exactly "sucess"; otherwise the menu stays empty, yet
	 * true is still returned so the menu may be shown.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		if (shenhe.equals("sucess")) {
			// Arguments are group, item id, order and title. The ids 3, 5, 6 and 7 are the cases
			// matched in onOptionsItemSelected, and the order values set the display order.
			menu.add(0, 3, 2, "推荐应用").setIcon(
					android.R.drawable.ic_menu_info_details);
			menu.add(0, 5, 4, "我的积分").setIcon(
					android.R.drawable.ic_menu_manage);
			menu.add(0, 6, 5, "我的应用").setIcon(
					android.R.drawable.ic_menu_edit);
			menu.add(0, 7, 6, "关于我们").setIcon(
					android.R.drawable.ic_menu_help);
		}
		return true;
	}

	/**
	 * Dispatches on the item ids set in onCreateOptionsMenu; any other id matches no case and does
	 * nothing.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 3:

			AppConnect.getInstance(this).showOffers(this);

			break;
		case 5:
			// Shows jifen, the AppConnect balance, which is the system in use in the only branch
			// where this menu has items.
			Toast.makeText(this, "您的积分：" + jifen + "分", Toast.LENGTH_LONG)
					.show();

			break;
		case 6:
			AppConnect.getInstance(this).showMore(this);
			break;
		case 7:
			new AlertDialog.Builder(this)
					.setTitle("关于我们")
					.setIcon(R.drawable.icon)
					.setMessage(
							"使用中如有问题或需要改进的地方欢迎微博留言告诉我谢谢！您的建议对我们很重要！")
					.show();

			break;
		}
		// Returns false whichever item was chosen.
		return false;
	}

	/**
	 * Acts only on the first back-key event (repeat count 0) and asks for confirmation. The
	 * activity finishes only from the confirm button, while cancel just closes the dialog. Every
	 * path returns false, and super.onKeyDown is never called.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
					MainActivity.this);
			alertBuilder.setTitle("提示").setMessage("要离开心情壁纸吗？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									finish();
								}
							})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							}).create(); // 创建对话框

			alertBuilder.show(); // 显示对话框

			return false;
		}
		return false;
	}

	// 退出时释放积分SDK
	protected void onDestroy() {
		// Runs on every destroy, including recreation after a configuration change, after which
		// onCreate sets up AppConnect again.
		AppConnect.getInstance(this).finalize();
		super.onDestroy();
	}

	protected void onResume() {
		// Re-queries the AppConnect balance each time the activity comes to the front, for example
		// after returning from an offer wall. That leads to getUpdatePoints and then a fresh
		// DianJinPlatform balance through mUpdateResults. onResume also runs right after onCreate,
		// so a first launch issues two getPoints calls.
		AppConnect.getInstance(this).getPoints(this);
		super.onResume();
	}

	/**
	 * Callback from AppConnect for getPoints and spendPoints. It only stores the total in point
	 * and posts mUpdateResults to mHandler instead of writing jifen directly, which keeps jifen
	 * writes on the UI thread. Example: a total of 150 sets point to 150 and displayText to the
	 * currency name followed by a colon and 150.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		update_text = true;
		displayText = currencyName + ": " + pointTotal;
		point = pointTotal;
		mHandler.post(mUpdateResults);
	}

	// Call-back method on error
	public void getUpdatePointsFailed(String error) {
		// On failure point is left unchanged, but mUpdateResults still runs. It copies the old
		// point into jifen and requests the DianJinPlatform balance, and that request is what
		// dismisses the progress dialog when the points query fails.
		update_text = true;
		displayText = error;
		mHandler.post(mUpdateResults);
	}

	/**
	 * Last status text built by the two callbacks: currency name and total on success, or the
	 * error message on failure.
	 */
	String displayText;
}
