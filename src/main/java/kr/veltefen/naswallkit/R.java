package kr.veltefen.naswallkit;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_close = 2131232071;
        public static int round_button = 2131233123;

        private drawable() {
        }
    }

    public static final class id {
        public static int close_btn = 2131297602;
        public static int close_btn_image = 2131297603;
        public static int progress_bar = 2131299566;
        public static int ui_container = 2131300515;

        private id() {
        }
    }

    public static final class layout {
        public static int web_view_container = 2131493986;

        private layout() {
        }
    }

    public static final class raw {
        public static int api_ad_description_preview_data = 2131820564;
        public static int api_ad_list_basic_preview_data = 2131820565;
        public static int api_ad_list_cpq_preview_data = 2131820566;
        public static int api_ad_list_cps_preview_data = 2131820567;
        public static int api_item_list_preview_data = 2131820568;

        private raw() {
        }
    }

    public static final class string {
        public static int close = 2131886976;
        public static int url = 2131888769;

        private string() {
        }
    }

    public static final class style {
        public static int FullScreenDarkDialog = 2131952000;
        public static int FullScreenLightDialog = 2131952002;

        private style() {
        }
    }
}
