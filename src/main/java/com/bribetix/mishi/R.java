package com.bribetix.mishi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int logo_150=0x7f020001;
        public static final int logo_256=0x7f020002;
        public static final int ssjj_btn_close=0x7f020003;
        public static final int ssjj_btn_close_pressed=0x7f020004;
        public static final int ssjj_btn_title_back=0x7f020005;
        public static final int ssjj_btn_title_bg=0x7f020006;
        public static final int ssjj_btn_title_close=0x7f020007;
        public static final int uyun_baidu=0x7f020008;
        public static final int uyun_banner_bg=0x7f020009;
        public static final int uyun_cancel=0x7f02000a;
        public static final int uyun_detail_bg=0x7f02000b;
        public static final int uyun_icon_default=0x7f02000c;
        public static final int uyun_jump=0x7f02000d;
        public static final int uyun_jump_apk=0x7f02000e;
        public static final int uyun_jump_list=0x7f02000f;
        public static final int uyun_jump_url=0x7f020010;
        public static final int uyun_loading=0x7f020011;
        public static final int uyun_loading_seek=0x7f020012;
        public static final int uyun_next=0x7f020013;
        public static final int uyun_next_no=0x7f020014;
        public static final int uyun_pre=0x7f020015;
        public static final int uyun_pre_no=0x7f020016;
        public static final int uyun_progressbar=0x7f020017;
        public static final int uyun_seek=0x7f020018;
        public static final int uyun_seek_bg=0x7f020019;
        public static final int yidonglianmeng=0x7f02001a;
    }
    public static final class id {
        public static final int adsRl=0x7f060003;
        public static final int bottomIcon=0x7f060001;
        public static final int bottomRl=0x7f060000;
        public static final int bottonText=0x7f060002;
        public static final int download_progress=0x7f060010;
        public static final int tuan_button=0x7f06000b;
        public static final int uyun_ad_view1=0x7f06000c;
        public static final int uyun_ad_view2=0x7f06000d;
        public static final int uyun_ad_view3=0x7f06000e;
        public static final int uyun_ad_view4=0x7f06000f;
        public static final int uyun_appIcon=0x7f060004;
        public static final int uyun_cancel=0x7f060019;
        public static final int uyun_demo_main=0x7f06000a;
        public static final int uyun_description=0x7f060008;
        public static final int uyun_loading=0x7f060014;
        public static final int uyun_loading_progress=0x7f060015;
        public static final int uyun_loading_view=0x7f060013;
        public static final int uyun_next=0x7f060017;
        public static final int uyun_notification=0x7f060006;
        public static final int uyun_pre=0x7f060016;
        public static final int uyun_progress_bar=0x7f060009;
        public static final int uyun_progress_text=0x7f060005;
        public static final int uyun_reflesh=0x7f060018;
        public static final int uyun_title=0x7f060007;
        public static final int uyun_web_main=0x7f060011;
        public static final int webView=0x7f060012;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int splash=0x7f030001;
        public static final int uyun_download_notification=0x7f030002;
        public static final int uyun_main=0x7f030003;
        public static final int uyun_web_progress=0x7f030004;
        public static final int uyun_webview=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
