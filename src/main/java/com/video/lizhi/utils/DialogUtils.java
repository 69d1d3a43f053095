/*
 * Builds and shows the app's modal dialogs as static factory methods, each inflating its own
 * layout, wiring its buttons and returning a dialog that is already on screen. Most AlertDialog
 * methods call show() before putting their view into the window, and again afterwards, because
 * AlertDialog installs its stock layout when it is first shown and would replace a content view
 * set earlier. Results go back through the small callback interfaces declared here, through
 * EventManager events, or through PreferenceHelper flags that other screens read. The only shared
 * state is AppConfig.disparkInfo, which the flow dialog reads while building and again when its
 * buttons are pressed.
 */
package com.video.lizhi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.nextjoy.library.core.event.EventManager;
import com.nextjoy.library.log.LogUtil;
import com.nextjoy.library.widget.recycle.WrapRecyclerView;
import com.video.lizhi.R;
import com.video.lizhi.AppConfig;
import com.video.lizhi.future.res.adapter.StringSelectAdapter;
import com.video.lizhi.server.api.API_User;
import com.video.lizhi.server.entry.DetilAdShowBean;
import com.video.lizhi.server.entry.PaimingInfo;
import com.video.lizhi.server.entry.SelectADInfo;
import com.video.lizhi.server.entry.WangsuInfo;
import com.video.lizhi.utils.adapter.PaimingAdapter;
import com.video.lizhi.utils.adapter.SelectADAdapter;
import com.video.lizhi.utils.majia.WebPageActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no instance state. Every method creates views and shows a window at once, so it needs a
 * live Activity or Context and must run on the UI thread.
 */
public class DialogUtils {

    /**
     * Shows a full-width card offering another app for download, filled from the guide download
     * section of AppConfig.disparkInfo. The source is logged through upumeng, then the window is
     * stretched to the display width. When the config or its guide section is null, the inflated
     * view is attached but nothing is filled in and no listener is set, so none of its buttons
     * respond. Each field is written only when it is non-null; otherwise the layout's default text
     * stays.
     */
    public static AlertDialog FLowDialog(Activity mActivity, int from, String zhuigeng) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.show();

        // Logging comes before the layout is built, so a call with from 6 skips only the
        // statistics, not the dialog.
        upumeng(mActivity, from);
        Display display = mActivity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

        // The attributes are read after show() and written back with only the width changed, so
        // the height stays as the dialog style defines it while the width becomes the display
        // width in pixels.
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = display.getWidth(); // 宽度设置为屏幕
        alertDialog.getWindow().setAttributes(p); // 设置生效

        View view = View.inflate(mActivity, R.layout.view_flow_dialog, null);
        alertDialog.getWindow().setContentView(view);

        if (AppConfig.disparkInfo != null && AppConfig.disparkInfo.getGuide_down_conf() != null) {
            alertDialog.show();
            if (AppConfig.disparkInfo.getGuide_down_conf().getApp_name() != null) {
                ((TextView) view.findViewById(R.id.title)).setText(AppConfig.disparkInfo.getGuide_down_conf().getApp_name());
            }

            if (AppConfig.disparkInfo.getGuide_down_conf().getApp_img() != null) {
                BitmapLoader.ins().loadImage(mActivity, AppConfig.disparkInfo.getGuide_down_conf().getApp_img(), view.findViewById(R.id.img_logo));
            }

            if (AppConfig.disparkInfo.getGuide_down_conf().getDesc() != null) {
                ((TextView) view.findViewById(R.id.tv_desc)).setText(AppConfig.disparkInfo.getGuide_down_conf().getDesc());
            }
            if (AppConfig.disparkInfo.getGuide_down_conf().getDeveloper() != null) {
                ((TextView) view.findViewById(R.id.tv_developer)).setText("开发者：" + AppConfig.disparkInfo.getGuide_down_conf().getDeveloper());
            }

            if (AppConfig.disparkInfo.getGuide_down_conf().getScore() != null) {
                ((TextView) view.findViewById(R.id.tv_score)).setText(AppConfig.disparkInfo.getGuide_down_conf().getScore());
            }

            if (AppConfig.disparkInfo.getGuide_down_conf().getVersion() != null) {
                ((TextView) view.findViewById(R.id.tv_version)).setText("版本号：" + AppConfig.disparkInfo.getGuide_down_conf().getVersion());
            }

            // Both link handlers re-read AppConfig.disparkInfo at tap time instead of capturing
            // the URLs now. A config replaced while the dialog is open therefore changes which
            // page opens, and a null URL makes the link do nothing.
            view.findViewById(R.id.tv_permisson).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.disparkInfo.getGuide_down_conf().getPermission_url() != null) {
                        WebPageActivity.startVideoWebView(mActivity, "应用权限", AppConfig.disparkInfo.getGuide_down_conf().getPermission_url(), 100);
                    }
                }
            });
            view.findViewById(R.id.tv_privacy).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.disparkInfo.getGuide_down_conf().getPrivacy_url() != null) {
                        WebPageActivity.startVideoWebView(mActivity, "隐私协议", AppConfig.disparkInfo.getGuide_down_conf().getPrivacy_url(), 100);
                    }
                }

            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog.isShowing()) {
                        alertDialog.cancel();
                    }
                }
            });
            // Confirm closes the dialog first and continues only if the dialog was still showing
            // and a download URL exists.
            view.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog.isShowing()) {
                        alertDialog.cancel();

                        if (AppConfig.disparkInfo.getGuide_down_conf().getDownload_url() != null) {
                            // DownLoadAPKUtils.startDowload().setIsClickButton() is consulted
                            // first. Only when it returns false is the URL handed to the system as
                            // an ACTION_VIEW intent, for whatever app handles that link.
                            if (!DownLoadAPKUtils.startDowload().setIsClickButton()) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(AppConfig.disparkInfo.getGuide_down_conf().getDownload_url());
                                intent.setData(content_url);
                                mActivity.startActivity(intent);
                            }

                        }

                    }
                }
            });

            view.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog.isShowing()) {
                        alertDialog.cancel();
                    }
                }
            });
        }

        return alertDialog;
    }

    /**
     * Shows the details of one advertised app from a DetilAdShowBean: logo, title, maker,
     * description, version and name, with label prefixes where the layout needs them. Every field
     * is read unconditionally, so the bean must not be null. The permission and privacy links open
     * WebPageActivity with an empty title and the bean's URLs. Confirm shows a toast and sends an
     * event, leaving the dialog open; the close icon is the only control that dismisses it.
     */
    public static AlertDialog MyAdShowDescDialog(Activity mActivity, DetilAdShowBean mDetilAdShowBean) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.show();


        Display display = mActivity.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = display.getWidth(); // 宽度设置为屏幕
        alertDialog.getWindow().setAttributes(p); // 设置生效

        Window window = alertDialog.getWindow();
        View view = View.inflate(mActivity, R.layout.myad_desc_dialog, null);

        view.findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        ImageView mImageView = view.findViewById(R.id.img_logo);
        TextView mTitle = view.findViewById(R.id.title);
        TextView mChangjia = view.findViewById(R.id.changjia);
        TextView mDesc = view.findViewById(R.id.tv_desc);
        TextView mVersion = view.findViewById(R.id.tv_version);
        TextView mAppName = view.findViewById(R.id.tv_appname);

        BitmapLoader.ins().loadImage(mActivity, mDetilAdShowBean.getLogo(), mImageView);
        mTitle.setText(mDetilAdShowBean.getTitle());
        mChangjia.setText("厂商：" + mDetilAdShowBean.getCompany_name());
        mDesc.setText(mDetilAdShowBean.getDescription());
        mVersion.setText("版本：" + mDetilAdShowBean.getVersion());
        mAppName.setText(mDetilAdShowBean.getApp_name());

        view.findViewById(R.id.tv_permisson).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.startVideoWebView(mActivity, "", mDetilAdShowBean.getAgreement_url(), 100);
            }
        });

        view.findViewById(R.id.tv_privacy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.startVideoWebView(mActivity, "", mDetilAdShowBean.getPrivacy_url(), 100);
            }
        });

        view.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showBottomToast("开始下载");

                // The event carries the bean's URL as its payload, with both integer arguments set
                // to zero. Whatever is registered for id 9782550 receives it; nothing in this
                // method starts a transfer itself.
                EventManager.getInstance().sendEvent(9782550, 0, 0, mDetilAdShowBean.getUrl());

            }
        });

        window.setContentView(view);
        alertDialog.show();


        return alertDialog;
    }

    /**
     * Reports which screen opened the flow dialog as a "search_flow_state" statistics event with a
     * single "from" entry. Codes map to fixed labels; for example, from 3 gives {"from": "mine"}.
     * Code 6 returns before anything is logged, and an unlisted code such as 0 is still logged
     * with an empty label.
     */
    private static void upumeng(Activity mActivity, int from) {
        if (from == 6) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        String formStr = "";
        switch (from) {
            case 1:
                formStr = "play_error";
                break;
            case 2:
                formStr = "play_web";
                break;
            case 3:
                formStr = "mine";
                break;
            case 4:
                formStr = "ask_top";
                break;
            case 5:
                formStr = "ask_bottom";
                break;
            case 7:
                formStr = "search_three_item";
                break;
            case 8:
                formStr = "ask_relation";
                break;
        }

        map.put("from", formStr);
        UMUpLog.upLog(mActivity, "search_flow_state", map);
    }

    /**
     * The consent text in markup form: the two agreement titles are wrapped in coloured font tags
     * and paragraphs are separated by br tags, so it must pass through an HTML parser to display
     * as written.
     */
    private static final String USER_PRIVACY = "感谢您选择影视大全App！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读<font color= '#DA0F38'>《影视大全用户协议》</font>和<font color= '#DA0F38'>《影视大全隐私政策》</font>内的所有条款，尤其是：<br>1、我们对您的个人信息的收集/保存/使用/保护等规则条款；<br>2、约定我们的限制责任，免责条款；<br>3、其他以颜色加粗进行标识的重要条款。<br><br>如您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。<br>如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！";

    /**
     * USER_PRIVACY1 to USER_PRIVACY4 hold the consent wording as plain pieces with newline breaks.
     * The text is cut so that each bracketed title is its own constant and can take its own span.
     */
    private static final String USER_PRIVACY1 = "感谢您选择影视大全App！我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读";
    private static final String USER_PRIVACY2 = "《影视大全用户协议》";
    private static final String USER_PRIVACY3 = "《影视大全隐私政策》";
    private static final String USER_PRIVACY4 = "内的所有条款，尤其是：\n1、我们对您的个人信息的收集/保存/使用/保护等规则条款；\n2、约定我们的限制责任，免责条款；\n3、其他以颜色加粗进行标识的重要条款。\n\n如您点击“同意”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务！";


    /**
     * 网速测试结果弹框
     */
    public static Dialog ceshidialog(Activity mActivity, double wangsu, SelectCallBack selectCallBack) {


        // Shows a speed-test result. wangsu selects one of six tiers, each with its own label,
        // icon and "beaten" percentage, and getkuandai adds a broadband range. The percentage is
        // computed once and passed to selectCallBack from the dismiss listener, so the caller
        // receives it however the dialog closes: the button, a touch outside or back.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        // The formatter keeps at most two fraction digits, and every tier runs its product through
        // format and parseDouble, so the stored percentage is rounded to two places. For example,
        // 1.234 squared is 1.522756, which is formatted as "1.52" and parsed back as 1.52.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // 设置百分数精确度2即保留两位小数
        numberFormat.setMaximumFractionDigits(2);
        double scble = 0;

        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(mActivity, R.layout.dialog_tishi, null);
        window1.setContentView(view1);
        TextView mTextView = view1.findViewById(R.id.tv_title);
        ImageView iv_ico = view1.findViewById(R.id.iv_ico);
        AnimatorUtis.showScrollXAnimation(iv_ico, -500, 0);
        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.cancel();

            }
        });
        TextView mTextView2 = view1.findViewById(R.id.tv_content);
        // Below 1 m/s, and in the next tier below 3 m/s, the percentage is the speed squared: 0.5
        // gives 0.25 and 2 gives 4, so this range tops out just under 9.
        if (wangsu < 1) {
            scble = Double.parseDouble(numberFormat.format(wangsu * wangsu));

            mTextView.setText("蜗牛");
            iv_ico.setImageResource(R.drawable.woniu_ap);
            mTextView2.setText("你的网速达到了" + wangsu + "m/s,相当于" + getkuandai(wangsu) + "专用宽带，超越了" + scble + "%的用户");
        } else if (wangsu < 3) {
            scble = Double.parseDouble(numberFormat.format(wangsu * wangsu));

            mTextView.setText("自行车");
            iv_ico.setImageResource(R.drawable.zixingche_ap);
            mTextView2.setText("你的网速达到了" + wangsu + "m/s,相当于" + getkuandai(wangsu) + "专用宽带，超越了" + scble + "%的用户");
        } else if (wangsu < 5) {
            scble = Double.parseDouble(numberFormat.format(wangsu * 2));

            mTextView.setText("汽车");
            iv_ico.setImageResource(R.drawable.qiche_ap);
            mTextView2.setText("你的网速达到了" + wangsu + "m/s,相当于" + getkuandai(wangsu) + "专用宽带，超越了" + scble + "%的用户");
        } else if (wangsu < 20) {
            scble = Double.parseDouble(numberFormat.format(wangsu * 2));
            mTextView.setText("飞机");
            iv_ico.setImageResource(R.drawable.feiji_ap);
            mTextView2.setText("你的网速达到了" + wangsu + "m/s,相当于" + getkuandai(wangsu) + "专用宽带，超越了" + scble + "%的用户");
        } else if (wangsu < 40) {
            scble = Double.parseDouble(numberFormat.format(wangsu * 2));
            mTextView.setText("火箭");
            iv_ico.setImageResource(R.drawable.huojian_ap);
            mTextView2.setText("你的网速达到了" + wangsu + "m/s,相当于" + getkuandai(wangsu) + "专用宽带，超越了" + scble + "%的用户");
        } else {
            scble = Double.parseDouble(numberFormat.format(wangsu / 50 * 19.99)) + 80;
            scble = scble > 99.9 ? 99.9 : scble;
            mTextView.setText("UFO");
            iv_ico.setImageResource(R.drawable.ufo_ap);
            mTextView2.setText("你的网速达到了" + wangsu + "m/s,相当于" + getkuandai(wangsu) + "专用宽带，超越了" + 99.9 + "%+的用户~");
        }

        // The anonymous listener needs an effectively final copy, because scble is reassigned
        // inside the branches above.
        double finalScble = scble;
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                selectCallBack.confirm(finalScble);

            }
        });

        alertDialog1.show();
        return alertDialog1;
    }

    /**
     * Maps a speed in m/s to a broadband range label by the first upper bound it falls below. For
     * example, 0.3 gives "1~3M", 5 gives "20~50M" and 30 gives "200~300M". Anything at or above
     * 120, and NaN because every comparison with it is false, falls through to "1000~3000M".
     */
    private static String getkuandai(double speed) {
        if (speed < 0.5) {
            return "1~3M";
        } else if (speed < 1) {
            return "3~10M";
        } else if (speed < 3) {
            return "8~20M";
        } else if (speed < 7) {
            return "20~50M";
        } else if (speed < 12) {
            return "50~100M";
        } else if (speed < 12) {
            return "50~100M";
        } else if (speed < 24) {
            return "100~200M";
        } else if (speed < 36) {
            return "200~300M";
        } else if (speed < 60) {
            return "300~500M";
        } else if (speed < 120) {
            return "500~1000M";
        } else {
            return "1000~3000M";
        }
    }

    /**
     * Receives the speed-test percentage from ceshidialog as a Double boxed from the primitive
     * computed there, so that caller never passes null.
     */
    public interface SelectCallBack {
        void confirm(Double percent);
    }


    /**
     * 返回文本提示
     */
    public static AlertDialog selectBothDialog(Activity mActivity, final Boolean canceledOnTouchOutside, String selectstr) {
        // Shows a message with two buttons that both just close it. No result is reported, so a
        // caller that needs to know when it closes must attach its own listener to the returned
        // dialog. canceledOnTouchOutside is unboxed when passed on, so a null argument throws.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(mActivity, R.layout.coment_dialog_both_button, null);
        TextView mTextView = view1.findViewById(R.id.tv_content);
        mTextView.setText(selectstr);
        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }


            }
        });
        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
            }
        });

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }

    /**
     * Both the cancel and the confirm button close the dialog and call confirm(true), so the
     * caller cannot tell them apart, and the interface's cancel() is not called here. The close
     * icon closes without any callback. A runnable posted on the root view makes the close icon
     * visible after 2000 ms.
     */
    public static AlertDialog qitaoDialog(Context mActivity, SerctionCallBack tongyicallback) {

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        Window window1 = alertDialog1.getWindow();
        alertDialog1.show();
        View view1 = View.inflate(mActivity, R.layout.dialog_qitao, null);
        View tv_cancel = view1.findViewById(R.id.tv_cancel);
        View tv_queding = view1.findViewById(R.id.tv_queding);
        View iv_clean = view1.findViewById(R.id.iv_clean);


        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.cancel();
                tongyicallback.confirm(true);

            }
        };


        view1.findViewById(R.id.iv_clean).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                alertDialog1.cancel();


            }
        });


        // 关闭按钮延迟两秒显示
        view1.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_clean.setVisibility(View.VISIBLE);
            }
        }, 2000);


        tv_cancel.setOnClickListener(onClickListener);
        tv_queding.setOnClickListener(onClickListener);


        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }

    /**
     * Uses a plain Dialog pinned to the top of the screen, with a transparent background and no
     * decor padding, so the inflated layout alone defines what is seen. tv_cancel reports cancel()
     * and tv_cancel1 reports confirm(true), each after closing. The width is widened to
     * MATCH_PARENT only after the content is set and the dialog is shown, by writing the window
     * attributes back.
     */
    public static Dialog removeDialog(Context mActivity, SerctionCallBack tongyicallback) {
        Dialog dialog = new Dialog(mActivity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window1 = dialog.getWindow();
        window1.setBackgroundDrawableResource(android.R.color.transparent);
        window1.setGravity(Gravity.TOP);
        window1.getDecorView().setPadding(0, 0, 0, 0);
        View view1 = View.inflate(mActivity, R.layout.remove_dialog, null);
        View tv_cancel1 = view1.findViewById(R.id.tv_cancel1);


        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                tongyicallback.cancel();

            }
        };


        view1.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);

        tv_cancel1.setOnClickListener(
                v -> {
                    dialog.cancel();
                    tongyicallback.confirm(true);
                });

        window1.setContentView(view1);
        dialog.show();
        WindowManager.LayoutParams layoutParams = window1.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window1.setAttributes(layoutParams);
        return dialog;
    }

    /**
     * Shows a text with one button that closes it; nothing is reported back to the caller.
     */
    public static AlertDialog contentShowDialog(Activity mActivity, String conyent) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(mActivity, R.layout.welfare_center_hint, null);
        TextView mTextView = view1.findViewById(R.id.tv_content);
        view1.findViewById(R.id.tv_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                }
            }
        });

        mTextView.setText(conyent);

        window1.setContentView(view1);
        alertDialog1.show();
        return alertDialog1;
    }


    /**
     * Same single-button message as contentShowDialog, using the subscription layout; the button
     * listener is attached after the dialog is shown.
     */
    public static AlertDialog contentDingYueDialog(Activity mActivity, String conyent) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        View view = View.inflate(mActivity, R.layout.welfare_dingyue_dialog, null);
        TextView mTextView = view.findViewById(R.id.tv_content);
        View view_btn = view.findViewById(R.id.tv_btn);
        mTextView.setText(conyent);

        window.setContentView(view);
        alertDialog.show();
        view_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
            }
        });

        return alertDialog;
    }

    /**
     * Introduces the restricted mode with two buttons. The first only closes the dialog. The
     * second closes it and opens adolescentPasswordDialog with type 1 and no callback, so setting
     * the password is reported only through that dialog's event.
     */
    public static AlertDialog adolescentDialog(Activity mActivity) {
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        View view = View.inflate(mActivity, R.layout.adolescent_dialog, null);
        TextView mTextView = view.findViewById(R.id.tv_content);
        View view_btn = view.findViewById(R.id.tv_btn);
        View view_btn2 = view.findViewById(R.id.tv_btn2);

        window.setContentView(view);
        alertDialog.show();
        view_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
            }
        });
        view_btn2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                // 进入设置青少年模式密码
                DialogUtils.adolescentPasswordDialog(mActivity, 1, null);
            }
        });

        return alertDialog;
    }

    /**
     * Asks for the restricted-mode password. Type 1 saves a new password; any other type checks
     * the entry against the saved one, and type 0 also retitles the dialog for leaving the mode.
     * Input must be 4 to 11 characters, so "123" or a 12-character entry only shows a toast. On
     * success both paths send event 6265 with the type as the first argument. The callback is
     * optional, and only the checking path calls confirm(true).
     */
    public static Dialog adolescentPasswordDialog(Activity mActivity, int type, SerctionCallBack tongyicallback) {
        Dialog dialog = new Dialog(mActivity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window1 = dialog.getWindow();
        View view1 = View.inflate(mActivity, R.layout.adolescent_password_dialog, null);
        View tv_btn = view1.findViewById(R.id.tv_btn);
        TextView mTitle = view1.findViewById(R.id.tv_title);
        if (type == 0) {
            mTitle.setText("退出青少年模式");
        }

        EditText mEditText = view1.findViewById(R.id.et_verification);
        mEditText.requestFocus();

        window1.setContentView(view1);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Posting delays showSoftInput until the EditText is laid out and focused. An earlier call
        // can be ignored by the input method.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        tv_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEditText.getText()) || mEditText.getText().length() < 4 || mEditText.getText().length() > 11) {
                    ToastUtil.showToast("密码长度为4~11位");
                } else {
                    if (type == 1) {
                        // The password is written under "adolescentpassword" and committed before
                        // the event is sent, so a listener that reads the preference sees the new
                        // value.
                        PreferenceHelper.ins().storeShareStringData("adolescentpassword", mEditText.getText().toString());
                        PreferenceHelper.ins().commit();
                        EventManager.getInstance().sendEvent(6265, type, 0, null);
                        if (dialog.isShowing()) {
                            dialog.cancel();
                        }
                    } else {
                        String jqPassword = PreferenceHelper.ins().getStringShareData("adolescentpassword", mEditText.getText().toString());
                        if (TextUtils.equals(jqPassword, mEditText.getText().toString())) {
                            // A correct entry clears the stored value by writing null under the
                            // same key, committed before the event, so listeners find no password
                            // stored.
                            PreferenceHelper.ins().storeShareStringData("adolescentpassword", null);
                            PreferenceHelper.ins().commit();
                            EventManager.getInstance().sendEvent(6265, type, 0, null);
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            if (tongyicallback != null) {
                                tongyicallback.confirm(true);
                            }
                        } else {
                            ToastUtil.showToast("密码不正确");
                        }
                    }
                }
            }
        });

        return dialog;
    }

    /**
     * Full-screen password variant for an encrypted folder: no dim behind, transparent background,
     * and touching outside does not close it. Type 0 asks for the existing password and hides the
     * confirmation field; any other type sets a new one. Passwords must be 4 to 6 characters. On
     * success both paths close the dialog and call confirm(true), and neither sends an event.
     */
    public static Dialog adolescentPasswordDialogMajia(Activity mActivity, int type, SerctionCallBack tongyicallback) {

        Dialog dialog = new Dialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window1 = dialog.getWindow();
        window1.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//不显示遮罩层
        window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window1.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window1.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        View view1 = View.inflate(mActivity, R.layout.adolescent_password_dialogmajia, null);
        View tv_btn = view1.findViewById(R.id.tv_btn);
        TextView mTitle = view1.findViewById(R.id.tv_title);
        TextView mTitle2 = view1.findViewById(R.id.title2);
        TextView mTitle3 = view1.findViewById(R.id.title3);
        View cv_confirm = view1.findViewById(R.id.cv_confirm);
        if (type == 0) {
            mTitle.setText("打开加密文件夹");
            mTitle2.setText("输入密码");
            mTitle3.setText("请输入您之前设置的密码");
            cv_confirm.setVisibility(View.GONE);
        }

        EditText mEditText = view1.findViewById(R.id.et_verification);
        EditText mEditTextConfirm = view1.findViewById(R.id.et_verification_confirm);
        mEditText.requestFocus();

        window1.setContentView(view1);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        tv_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEditText.getText()) || mEditText.getText().length() < 4 || mEditText.getText().length() > 6) {
                    ToastUtil.showToast("密码长度需要为4~6位");
                } else {
                    // Only the setting path reads the confirmation field. Both entries must be
                    // equal; for example, "1234" and "1243" show the mismatch toast and nothing is
                    // stored under "adolescentpasswordmajia".
                    if (type == 1) {
                        if (mEditText.getText().toString().equals(mEditTextConfirm.getText().toString())) {
                            PreferenceHelper.ins().storeShareStringData("adolescentpasswordmajia", mEditText.getText().toString());
                            PreferenceHelper.ins().commit();
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            if (tongyicallback != null) {
                                tongyicallback.confirm(true);
                            }
                        } else {
                            ToastUtil.showToast("两次输入密码不一致");
                        }
                    } else {
                        String jqPasswordmajia = PreferenceHelper.ins().getStringShareData("adolescentpasswordmajia", mEditText.getText().toString());
                        if (TextUtils.equals(jqPasswordmajia, mEditText.getText().toString())) {

                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }
                            if (tongyicallback != null) {
                                tongyicallback.confirm(true);
                            }
                        } else {
                            ToastUtil.showToast("密码不正确");
                        }

                    }


                }
            }
        });


        return dialog;
    }


    /**
     * Lists the selectable ad sources in a vertical list. SelectADAdapter binds them and receives
     * the given callback, so what happens on selection is decided there. Touching outside does not
     * close this dialog.
     */
    public static AlertDialog selectADDialog(Context mActivity, SelectADDialog tongyicallback) {

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(mActivity, R.layout.select_ad_dialog, null);
        WrapRecyclerView mWrapRecyclerView = view1.findViewById(R.id.wl_lsst);

        // Fifteen sources, each pairing a display name with a string id. The ids are not
        // contiguous (1, 2, 16, 5 and so on), so list positions cannot stand in for them; a new
        // source needs its own name and id pair here.
        ArrayList<SelectADInfo> list = new ArrayList<>();
        list.add(new SelectADInfo("优量汇", "1"));
        list.add(new SelectADInfo("穿山甲", "2"));
        list.add(new SelectADInfo("穿山甲高价-固价", "16"));
        list.add(new SelectADInfo("鸿路", "5"));
        list.add(new SelectADInfo("快手", "15"));
        list.add(new SelectADInfo("嗨量", "18"));
        list.add(new SelectADInfo("友盟", "19"));
        list.add(new SelectADInfo("趣头条", "21"));
        list.add(new SelectADInfo("美数", "25"));
        list.add(new SelectADInfo("华为", "22"));
        list.add(new SelectADInfo("百度", "26"));
        list.add(new SelectADInfo("Ubix", "28"));
        list.add(new SelectADInfo("inmobi", "29"));
        list.add(new SelectADInfo("sigmob", "30"));
        list.add(new SelectADInfo("讯飞", "31"));


        SelectADAdapter mSelectADAdapter = new SelectADAdapter(mActivity, list, tongyicallback);
        mWrapRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mWrapRecyclerView.setAdapter(mSelectADAdapter);


        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }


    /**
     * 一秒后自动关闭的追更提示弹框
     *
     * @param context 上下文环境
     */
    public static AlertDialog zhuigengDialog(Activity context) {
        // With both the duration and the tick interval at 1000 ms, the timer calls onFinish after
        // about one second, which dismisses the dialog. Nothing cancels the timer if the dialog
        // closes earlier; dismiss() on a dialog that is no longer showing has no effect.
        final AlertDialog alertDialog1 = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        alertDialog1.show();
        alertDialog1.getWindow().setContentView(View.inflate(context, R.layout.view_zhuigeng_dialog, null));
        alertDialog1.show();
        CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (context != null) {
                    alertDialog1.dismiss();
                }
            }
        };
        countDownTimer.start();
        return alertDialog1;
    }

    /**
     * Shows a full-screen ranking list: fifteen fixed entries, two rows of dashes, then one row
     * for the user built from info, 18 rows in all. When info is null, the header and the last row
     * show dashes. Touching outside is disabled, so the back icon is the in-dialog way out. The
     * adapter's click listener does nothing.
     */
    public static Dialog paimingDialog(Activity mActivity, WangsuInfo info) {
        Dialog dialog = new Dialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window1 = dialog.getWindow();
        window1.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//不显示遮罩层
        window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window1.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window1.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        View view1 = View.inflate(mActivity, R.layout.paiming_dialog, null);
        TextView tv_diqu = view1.findViewById(R.id.tv_diqu);
        TextView tv_wangsu = view1.findViewById(R.id.tv_wangsu);
        TextView tv_paiming = view1.findViewById(R.id.tv_paiming);
        View iv_back = view1.findViewById(R.id.iv_back);

        WrapRecyclerView wl_list = view1.findViewById(R.id.wl_list);


        wl_list.setLayoutManager(new LinearLayoutManager(mActivity));


        ArrayList<PaimingInfo> list = new ArrayList<>();
        list.add(new PaimingInfo("北京电信#61255", "第1名", "415.71m/s"));
        list.add(new PaimingInfo("北京电信#45883", "第2名", "409.20m/s"));
        list.add(new PaimingInfo("江苏网通#12508", "第3名", "387.01m/s"));
        list.add(new PaimingInfo("天津网通#41336", "第4名", "362.00m/s"));
        list.add(new PaimingInfo("北京网通#05055", "第5名", "355.60m/s"));
        list.add(new PaimingInfo("北京电信#91204", "第6名", "354.13m/s"));
        list.add(new PaimingInfo("北京电信#66327", "第7名", "333.51m/s"));
        list.add(new PaimingInfo("上海移动#72225", "第8名", "303.71m/s"));
        list.add(new PaimingInfo("广东电信#66033", "第9名", "297.01m/s"));
        list.add(new PaimingInfo("北京网通#67038", "第10名", "296.66m/s"));
        list.add(new PaimingInfo("北京电信#70228", "第11名", "289.01m/s"));
        list.add(new PaimingInfo("河南网通#68424", "第12名", "271.41m/s"));
        list.add(new PaimingInfo("河北电信#52416", "第13名", "263.44m/s"));
        list.add(new PaimingInfo("湖南网通#77485", "第14名", "262.70m/s"));
        list.add(new PaimingInfo("浙江移动#64055", "第15名", "259.84m/s"));
        list.add(new PaimingInfo("----", "----", "----"));
        list.add(new PaimingInfo("----", "----", "----"));


        if (info == null) {
            tv_diqu.setText("我的排名");
            tv_wangsu.setText("---m/s");
            tv_paiming.setText("第---名");
            list.add(new PaimingInfo("我的排名", "第---名", "---m/s"));


        } else {
            tv_diqu.setText("我的排名");
            tv_wangsu.setText(info.getMaxdown() + "m/s");
            // The rank is 852888 minus info.getBaifenbi() percent of it, truncated toward zero. A
            // value of 90 gives 852888 − 767599.2 = 85288.8, shown as 第85288名; 100 gives 0 and 0
            // gives 852888.
            int paiming = (int) (852888.0 - info.getBaifenbi() * 852888.0 / 100.0);
            tv_paiming.setText("第" + paiming + "名");
            list.add(new PaimingInfo("我的排名", "第" + paiming + "名", info.getMaxdown() + "m/s"));


        }

        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });


        PaimingAdapter mPaimingAdapter = new PaimingAdapter(mActivity, list, new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        wl_list.setAdapter(mPaimingAdapter);

        window1.setContentView(view1);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        return dialog;
    }

    /**
     * Presents an item with an image, title and description, and accepts it automatically after 15
     * seconds. Tapping tv_b1 reports confirm(false), while the countdown ending reports
     * confirm(true), so the caller can tell a tap from the timeout. tv_b2 closes without any
     * callback. The image loads only when the URL is non-empty.
     */
    public static AlertDialog showHomCenterDialog(Activity mActivity, String imageUrl, String title, String desc, SerctionCallBack mPrivacyBtCallBack) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(mActivity, R.layout.coment_dialog_next_play, null);
        TextView tv_c1 = view1.findViewById(R.id.tv_c1);
        TextView tv_c2 = view1.findViewById(R.id.tv_c2);
        ImageView iv_har = view1.findViewById(R.id.iv_har);
        tv_c1.setText(title);
        tv_c2.setText(desc);
        TextView tv_b1 = view1.findViewById(R.id.tv_b1);
        TextView tv_b2 = view1.findViewById(R.id.tv_b2);
        tv_b1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrivacyBtCallBack.confirm(false);
                alertDialog1.cancel();
            }
        });
        if (!TextUtils.isEmpty(imageUrl)) {
            BitmapLoader.ins().loadImage(mActivity, imageUrl, iv_har);
        }
        // Each tick relabels tv_b1 with the whole seconds left; for example, 9400 ms remaining
        // shows 立即去看(9). A tick that finds the dialog gone stops the timer, and the dismiss
        // listener also cancels it, so confirm(true) does not follow a close by the user.
        CountDownTimer countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (alertDialog1.isShowing()) {
                    tv_b1.setText("立即去看(" + millisUntilFinished / 1000 + ")");
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                tv_b1.setText("立即去看");
                mPrivacyBtCallBack.confirm(true);
                alertDialog1.cancel();
            }
        }.start();
        tv_b2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.cancel();
            }
        });
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                countDownTimer.cancel();
            }
        });
        window1.setContentView(view1);
        window1.setWindowAnimations(R.style.mydialog_top_bom);
        alertDialog1.show();


        return alertDialog1;
    }


    /**
     * 在网页中加载页面并在加载完成后注入js
     *
     * @param mActivity
     * @param url
     * @return
     */
    public static AlertDialog wannengCreak(Context mActivity, String url, String js) {
        // Loads url in a WebView inside the dialog and, 2000 ms after every page that finishes
        // loading, runs the js string in that page. Each navigation or redirect that completes
        // schedules another run, so the script can execute more than once. Caching is off, so
        // every load fetches again. Debugging of web contents is switched on for every WebView in
        // the process, not only this one.
        final AlertDialog alertDialog1 = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();

        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();

        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(mActivity, R.layout.wanneng_web_view, null);
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops the page and the pending script injections.
                ((WebView) view1.findViewById(R.id.web_view)).destroy();
            }
        });
        WebView mWebView = view1.findViewById(R.id.web_view);
        mWebView.clearView();
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        WebView.setWebContentsDebuggingEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置 缓存模式
        // 开启 DOM storage API 功能
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        // The override returns the superclass result, so page alerts get the WebView's default
        // handling.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        //网页加载情况监听
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView == null) {
                    return;
                }
                // js is prefixed with "javascript:" and passed to loadUrl, which evaluates it in
                // the current page. It must therefore be bare script without its own scheme; for
                // example, "log()" becomes "javascript:log()".
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("打印页面注入：javascript:" + js);
                        mWebView.loadUrl("javascript:" + js);
                    }
                }, 2000);

            }
        };
        //设置网页加载情况监听
        mWebView.setWebViewClient(webViewClient);
        //交互
        mWebView.addJavascriptInterface(new MyJava(), "jsandroid");
        // Loading starts only after the client and the bridge are set, so the first page already
        // has both.
        mWebView.loadUrl(url);

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }

    static class MyJava {
        @JavascriptInterface
        public void log(String data) {
            LogUtil.d("收到了JS回调--log:" + data);
        }

        @JavascriptInterface
        public void backData(String data) {
            LogUtil.d("收到了JS回调" + data);
        }
    }

    /**
     * 返回文本提示
     *
     * @param context
     * @return
     */
    public static android.app.AlertDialog toastDialog(Context context, final Boolean canceledOnTouchOutside, String strr) {
        // Shows strr with a single close button. canceledOnTouchOutside controls whether a touch
        // outside closes it; it is unboxed, so it must not be null.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(context, R.layout.view_toast_str_dialog, null);
        TextView tv_bye = view1.findViewById(R.id.title2);
        tv_bye.setText(strr);
        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                }
            }
        });

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }

    /**
     * 返回文本提示
     *
     * @param context
     * @return
     */
    public static Dialog toastDialogMain(Context context, final Boolean canceledOnTouchOutside, String title, String strr) {
        // Shows a top-anchored, full-width notice whose title and body are parsed as HTML, so <br>
        // breaks lines and newlines in the input are collapsed. LinkMovementMethod makes links in
        // the body tappable; the title gets no movement method, so links there do not respond.
        // There is no close button, so it closes by back press or, when allowed, by touching
        // outside.
        Dialog dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        Window window1 = dialog.getWindow();

        window1.setBackgroundDrawableResource(android.R.color.transparent);
        window1.setGravity(Gravity.TOP);
        window1.getDecorView().setPadding(0, 0, 0, 0);


        View view1 = View.inflate(context, R.layout.wearch_test, null);

        TextView tv_strr = view1.findViewById(R.id.title2);
        TextView mTitle = view1.findViewById(R.id.tv_title);

        mTitle.setText(Html.fromHtml(title));
        tv_strr.setText(Html.fromHtml(strr));

        tv_strr.setMovementMethod(LinkMovementMethod.getInstance());

        window1.setContentView(view1);
        dialog.show();


        WindowManager.LayoutParams layoutParams = window1.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window1.setAttributes(layoutParams);

        return dialog;
    }

    /**
     * 活动规则提示
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog showRegulation(Activity mActivity, String zhuigeng) {
        // Shows rule text given as HTML, with one button that closes it. Newlines in zhuigeng are
        // collapsed by the parser, so line breaks need <br>.
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        View view = View.inflate(mActivity, R.layout.dialog_huodong_guize, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        View tv_close = view.findViewById(R.id.tv_dissmiss);


        tv_content.setText(Html.fromHtml(zhuigeng));

        window.setContentView(view);
        alertDialog.show();


        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (alertDialog.isShowing()) {
                    alertDialog.cancel();

                }

            }
        });
        return alertDialog;
    }


    /**
     * 邀请码输入弹框
     *
     * @param mActivity
     * @return
     */
    public static android.app.AlertDialog invitationCode(final Context mActivity, ClickConfirm confirmInstance) {

        // Collects an invitation code. Confirm shows a toast for empty input; otherwise it passes
        // the text unchanged to confirmInstance, including whitespace-only input. The dialog stays
        // open after confirm, so the caller must close the returned dialog once the code is
        // accepted.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();

        View view1 = View.inflate(mActivity, R.layout.dialog_invitation_center, null);
        EditText tv_show = view1.findViewById(R.id.tv_content);//邀请码弹窗
        TextView tv_cancel = view1.findViewById(R.id.tv_dismiss);
        TextView tv_confirm = view1.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.cancel();
            }
        });


        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_show.getText().toString())) {
                    ToastUtil.showBottomToast("请填写邀请码");
                    return;
                }
                confirmInstance.confirm(tv_show.getText().toString());

            }
        });


        window1.setContentView(view1);
        alertDialog1.show();
        // 允许弹框内的输入框弹出软键盘
        alertDialog1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return alertDialog1;
    }


    /**
     * Shows three images side by side: the app logo, an animated GIF in the middle and a second
     * logo. There are no buttons, so it closes by touching outside, by back press, or when the
     * caller dismisses the returned dialog.
     */
    public static AlertDialog gotoDouLink(Context context) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        Window window1 = alertDialog1.getWindow();
        alertDialog1.show();
        View view1 = View.inflate(context, R.layout.dialog_to_doulink, null);


        ImageView iv_left = view1.findViewById(R.id.iv_left);
        ImageView iv_venter = view1.findViewById(R.id.iv_venter);
        ImageView iv_right = view1.findViewById(R.id.iv_right);


        iv_left.setBackgroundResource(R.mipmap.logo);


        // Glide.with(context) ties the GIF load to that context's lifecycle.
        Glide.with(context).asGif().load(R.drawable.loding).into(iv_venter);


        iv_right.setBackgroundResource(R.drawable.dou_logo);


        window1.setContentView(view1);
        alertDialog1.show();

        return alertDialog1;
    }

    /**
     * Shows four guide images in the full_screen style, closable by touching outside. Until iv_4
     * is tapped or the dialog is cancelled another way, hiding the other three in any order leaves
     * the dialog open.
     */
    public static AlertDialog appDouStoreYinDao(Context context) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.full_screen).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        View view = View.inflate(context, R.layout.goto_dou_yindao, null);
        View iv_1 = view.findViewById(R.id.iv_1);
        View iv_2 = view.findViewById(R.id.iv_2);
        View iv_3 = view.findViewById(R.id.iv_3);
        View iv_4 = view.findViewById(R.id.iv_4);

        // 点击后隐藏当前引导图，最后一张关闭弹框
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                if (v.getId() == R.id.iv_4) {
                    alertDialog.cancel();
                }
            }
        };
        iv_1.setOnClickListener(onClickListener);
        iv_2.setOnClickListener(onClickListener);
        iv_3.setOnClickListener(onClickListener);
        iv_4.setOnClickListener(onClickListener);

        window.setContentView(view);
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Reads the label resource id from the package's ApplicationInfo and resolves it to a string.
     * Any failure prints the stack trace and returns null. That includes an app whose label is a
     * literal string rather than a resource: labelRes is then 0 and getString throws.
     */
    public static String getAppName(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 敏感协议内容
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog privacySelectDialog(Context mActivity, final Boolean canceledOnTouchOutside, PrivacyBtCallBack mPrivacyBtCallBack, String privatestr) {
        // Shows privatestr with two buttons. Cancel closes the dialog and reports cancel() only if
        // it was still showing. Confirm always reports confirm(), even when the dialog had already
        // closed. The callback must not be null.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();

        Window window1 = alertDialog1.getWindow();

        View view1 = View.inflate(mActivity, R.layout.dialog_prvite_hide, null);


        TextView mTitle2 = view1.findViewById(R.id.title2);
        mTitle2.setText(privatestr);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                    mPrivacyBtCallBack.cancel();

                }
            }
        });


        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();

                }

                mPrivacyBtCallBack.confirm();
            }
        });
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }


    /**
     * Two-way result for the consent, delete and network prompts. Some methods here call only
     * confirm, and the statistics toastDialog maps its tv_cancel button to confirm.
     */
    public interface PrivacyBtCallBack {
        void confirm();

        void cancel();
    }

    /**
     * Carries a cancel signal and a confirm with a flag. showHomCenterDialog uses the flag to tell
     * a tap (false) from the timeout (true); every other caller here passes true.
     */
    public interface SerctionCallBack {
        void cancel();

        void confirm(boolean b);
    }

    /**
     * Receives the id and display name of the chosen ad source; SelectADAdapter makes the call,
     * not this class.
     */
    public interface SelectADDialog {
        void select(String id, String name);

    }

    /**
     * Receives the non-empty code typed into invitationCode.
     */
    public interface ClickConfirm {
        void confirm(String code);
    }

    /**
     * 敏感协议内容
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog privacyDialog(Context mActivity, final Boolean canceledOnTouchOutside, PrivacyBtCallBack mPrivacyBtCallBack) {
        // Builds the first-run consent prompt in code: a welcome line with the app name, then five
        // paragraphs appended in order. Each paragraph has a clickable, recoloured, ununderlined
        // link to the user agreement or privacy policy page. Both buttons close with dismiss() and
        // report their result whether or not the dialog was showing. API_User supplies the page
        // URLs when a link is tapped, not when the dialog is built.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();

        Window window1 = alertDialog1.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_privacy_dialog, null);

        TextView tv_content = view1.findViewById(R.id.tv_content);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }
                mPrivacyBtCallBack.cancel();


            }
        });


        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.dismiss();
                }

                mPrivacyBtCallBack.confirm();
            }
        });

        window1.setContentView(view1);


        // setText replaces any text from the layout with the welcome line; the paragraphs below
        // are appended after it.
        tv_content.setText("欢迎使用APP：" + mActivity.getString(R.string.app_name));

        // Span bounds are fixed character offsets into each literal, and each pair covers a
        // six-character bracketed title. Changing any wording before a title means moving that
        // title's offsets to match.
        SpannableString spannableString6 = new SpannableString("\n为了保障您在APP使用过程中的隐私权益，在您进入APP前，请先谨慎和认真的阅读《用户协议》以及与本产品密切相关的《隐私政策》，尤其是：");
        spannableString6.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(mActivity, "用户协议", API_User.ins().getUserUprot(), 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString6.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5722")), 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString6.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(mActivity, "隐私政策", API_User.ins().getUserPrivacy(), 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString6.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5722")), 57, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(spannableString6);

        SpannableString spannableString7 = new SpannableString("\n1，当您使用检索、浏览、播放等基本功能时，本APP将收集您的设备信息、日志信息和一些设备相关的信息等。我们仅根据您使用我们产品服务的具体功能要求，根据最小必要原则收集您的信息。您可查阅《用户协议》第一条第（一）节快速了解我们收集和使用您个人信息的情况。");
        spannableString7.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(mActivity, "用户协议", API_User.ins().getUserUprot(), 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 93, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString7.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5722")), 93, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(spannableString7);

        SpannableString spannableString8 = new SpannableString("\n2，我们的部分服务可能需要第三方来提供，例如投屏、展示和推送个性化信息，您可查阅《隐私政策》快速了解第三方SDK新情况。");
        spannableString8.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(mActivity, "隐私政策", API_User.ins().getUserPrivacy(), 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString8.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5722")), 41, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(spannableString8);


        SpannableString spannableString9 = new SpannableString("\n3，您可以查询、复制、更正、补充、删除或撤回我们已收集的个人信息或您已授权的权限，我们也为您提供注销账号的渠道。您可以通过《隐私政策》第五条所列方式途径快速了解您的个人信息权利。");
        spannableString9.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(mActivity, "隐私政策", API_User.ins().getUserPrivacy(), 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 62, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString9.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5722")), 62, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(spannableString9);

        // Worked offsets: in "\n4，您可以通过《隐私政策》…" the newline is index 0, 《 is index 8 and 》 is
        // index 13, hence the exclusive range 8 to 14.
        SpannableString spannableString10 = new SpannableString("\n4，您可以通过《隐私政策》了解本产品的个性化推荐情况，并通过“我的-系统设置-开启个性化服务”管理个性化推送、个性化广告功能。");
        spannableString10.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(mActivity, "隐私政策", API_User.ins().getUserPrivacy(), 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString10.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5722")), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(spannableString10);

        SpannableString spannableString11 = new SpannableString("\n5，如您对以上内容有任何疑问，欢迎您通过《隐私政策》中列出的其他方式与我们联系。");
        spannableString11.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(mActivity, "隐私政策", API_User.ins().getUserPrivacy(), 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString11.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5722")), 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.append(spannableString11);


        // Without LinkMovementMethod the ClickableSpans are still drawn, but tapping them does
        // nothing.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());


        alertDialog1.show();


        return alertDialog1;
    }

    /**
     * 本地视频删除提示
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog localVideoRecordDelete(Activity mActivity, Boolean cancel, PrivacyBtCallBack mPrivacyBtCallBack) {
        // Asks before deleting a local video. Cancel only closes. Confirm closes and then calls
        // confirm(); the callback's cancel() is not used here.
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.setCanceledOnTouchOutside(cancel);
        alertDialog.show();

        Window window1 = alertDialog.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_delete_video_tt, null);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
            }
        });

        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                mPrivacyBtCallBack.confirm();
            }
        });

        window1.setContentView(view1);
        alertDialog.show();


        return alertDialog;
    }


    /**
     * 移动网络下载提示
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog networkDowloadDialog(Activity mActivity, Boolean cancel) {
        // Warns before downloading over mobile data. Confirm stores OPERATOR_DOWLOAD as true and
        // commits it, so the choice persists; cancel only closes. Nothing here clears the flag.
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.setCanceledOnTouchOutside(cancel);
        alertDialog.show();

        Window window1 = alertDialog.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_net_dowload_dialog, null);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
            }
        });

        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", true);
                PreferenceHelper.ins().commit();
            }
        });

        window1.setContentView(view1);
        alertDialog.show();


        return alertDialog;
    }

    /**
     * 移动网络播放提示
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog networkPlayDialog(Activity mActivity, Boolean cancel) {
        // Same pattern as networkDowloadDialog for playback: confirm stores OPERATOR_RAMIND as
        // true and commits it, and cancel only closes.
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.setCanceledOnTouchOutside(cancel);
        alertDialog.show();

        Window window1 = alertDialog.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_net_play_dialog, null);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
            }
        });

        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                PreferenceHelper.ins().storeBooleanShareData("OPERATOR_RAMIND", true);
                PreferenceHelper.ins().commit();
            }
        });

        window1.setContentView(view1);
        alertDialog.show();


        return alertDialog;
    }

    /**
     * 移动网络下载提示
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog networkDowloadDialog(Activity mActivity, Boolean cancel, PrivacyBtCallBack callBack) {
        // Same prompt and flag as the two-argument overload, plus an optional callback. cancel()
        // runs after closing, and confirm() runs after the flag is committed, so the flag is
        // already stored when confirm executes.
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog).create();
        alertDialog.setCanceledOnTouchOutside(cancel);
        alertDialog.show();

        Window window1 = alertDialog.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_net_dowload_dialog, null);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                if (callBack != null) {
                    callBack.cancel();
                }

            }
        });

        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.cancel();
                }
                PreferenceHelper.ins().storeBooleanShareData("OPERATOR_DOWLOAD", true);
                PreferenceHelper.ins().commit();
                if (callBack != null) {
                    callBack.confirm();
                }
            }
        });

        window1.setContentView(view1);
        alertDialog.show();


        return alertDialog;
    }


    /**
     * 友盟统计说明提示
     *
     * @param context
     * @return
     */
    public static AlertDialog toastDialog(Context context, final Boolean canceledOnTouchOutside, PrivacyBtCallBack mPrivacyBtCallBack, String strr) {
        // Explains that a statistics service collects device identifiers and links to its privacy
        // page. tv_cancel reports confirm() and tv_cancel1 reports cancel(), both after closing.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(context, R.layout.view_toast_str_dialog, null);
        TextView tv_bye = view1.findViewById(R.id.title2);
        SpannableString ss = new SpannableString("我们使用【友盟+】收集唯一设备识别码（IMEI/Mac/android ID/OPENUDID/GUID、SIM 卡 IMSI 信息）以提供统计分析服务，");
        // Red runs from index 18, the opening full-width bracket, up to length minus 10
        // (exclusive). The literal ends with the closing bracket followed by ten more characters,
        // so the whole bracketed identifier list is highlighted, brackets included.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 18, ss.length() - 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bye.setText(ss);

        // The first 12 characters are the label and its colon, so the span from 12 to the end
        // covers exactly the address, which is also what the click opens.
        SpannableString spannableString5 = new SpannableString("【友盟+】隐私政策链接：https://developer.umeng.com/docs/147377/detail/209997");
        spannableString5.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebPageActivity.startVideoWebView(context, "隐私政策", "https://developer.umeng.com/docs/147377/detail/209997", 100);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 12, spannableString5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString5.setSpan(new ForegroundColorSpan(Color.parseColor("#557CE7")), 12, spannableString5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bye.append(spannableString5);

        tv_bye.setMovementMethod(LinkMovementMethod.getInstance());

        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                }
                mPrivacyBtCallBack.confirm();

            }
        });
        view1.findViewById(R.id.tv_cancel1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                }
                mPrivacyBtCallBack.cancel();

            }
        });

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }

    /**
     * 敏感协议内容
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog privacyLeftDialog(Context mActivity, final Boolean canceledOnTouchOutside, PrivacyBtCallBack mPrivacyBtCallBack, String zhuigengstr) {
        // Shows zhuigengstr in the same two-button consent form as privacySelectDialog, with the
        // view_privacy_str_dialog layout. Cancel reports only if the dialog was still showing;
        // confirm always reports.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();

        Window window1 = alertDialog1.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_privacy_str_dialog, null);


        TextView mTitle2 = view1.findViewById(R.id.title2);
        mTitle2.setText(zhuigengstr);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                    mPrivacyBtCallBack.cancel();

                }
            }
        });


        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                }

                mPrivacyBtCallBack.confirm();


            }
        });
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }


    /**
     * 敏感协议内容
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog privacyDialogMax(Activity mActivity, final Boolean canceledOnTouchOutside, PrivacyBtCallBack mPrivacyBtCallBack, String zhuigengstr) {
        // Same two-button consent behaviour as privacyLeftDialog with the larger
        // view_privacy_str_max_dialog layout; it takes an Activity rather than a Context.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();

        Window window1 = alertDialog1.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_privacy_str_max_dialog, null);


        TextView mTitle2 = view1.findViewById(R.id.title2);
        mTitle2.setText(zhuigengstr);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                    mPrivacyBtCallBack.cancel();

                }
            }
        });


        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                }

                mPrivacyBtCallBack.confirm();


            }
        });
        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }


    /**
     * 敏感协议内容
     *
     * @param mActivity
     * @return
     */
    public static AlertDialog privacyDialog(Context mActivity, final Boolean canceledOnTouchOutside, PrivacyBtCallBack mPrivacyBtCallBack, String zhuigengstr) {
        // Overload of privacyDialog that takes a ready message instead of building the linked
        // paragraphs; its layout and behaviour match privacyLeftDialog.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(mActivity, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();

        Window window1 = alertDialog1.getWindow();

        View view1 = View.inflate(mActivity, R.layout.view_privacy_str_dialog, null);


        TextView mTitle2 = view1.findViewById(R.id.title2);
        mTitle2.setText(zhuigengstr);


        view1.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                    mPrivacyBtCallBack.cancel();

                }
            }
        });


        view1.findViewById(R.id.tv_queding).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog1.isShowing()) {
                    alertDialog1.cancel();
                }

                mPrivacyBtCallBack.confirm();


            }
        });


        alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }

    /**
     * 字符串列表选择弹框
     *
     * @param context
     * @return
     */
    public static android.app.AlertDialog privacylistDialog(Context context, final Boolean canceledOnTouchOutside, StringSelectAdapter.ItemSelectClick item_selcetStrClick, ArrayList<String> strList, String zhuigengstr) {
        // Shows a title and a vertical list of strList through StringSelectAdapter, which receives
        // item_selcetStrClick. There is no close control, so closing is left to the callback or,
        // when allowed, to a touch outside. The title is built by concatenation, so a null
        // zhuigengstr shows the text "null".
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(context, R.style.CustomBgTransparentDialog);

        final android.app.AlertDialog alertDialog1 = alertDialogBuilder.create();
        alertDialog1.setCanceledOnTouchOutside(canceledOnTouchOutside);
        alertDialog1.show();
        Window window1 = alertDialog1.getWindow();
        View view1 = View.inflate(context, R.layout.view_privacy_strs_dialog, null);
        TextView mTitle2 = view1.findViewById(R.id.tv_title);
        mTitle2.setText("" + zhuigengstr);

        WrapRecyclerView select_wrl = view1.findViewById(R.id.select_wrl);
        select_wrl.setLayoutManager(new LinearLayoutManager(context));
        StringSelectAdapter mSelectAdapter = new StringSelectAdapter(context, strList, item_selcetStrClick);
        select_wrl.setAdapter(mSelectAdapter);


        window1.setContentView(view1);
        alertDialog1.show();


        return alertDialog1;
    }


}
