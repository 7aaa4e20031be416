package com.VELLATRA.tts;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int and = 2130837504;
        public static final int atl = 2130837505;
        public static final int blc = 2130837506;
        public static final int icon = 2130837507;
        public static final int laun = 2130837508;
        public static final int mvmw = 2130837509;
        public static final int sun = 2130837510;
    }

    public static final class id {
        public static final int Button_01 = 2131099666;
        public static final int Button_02 = 2131099667;
        public static final int button1 = 2131099668;
        public static final int button11 = 2131099675;
        public static final int button127 = 2131099680;
        public static final int button160 = 2131099663;
        public static final int button2 = 2131099669;
        public static final int button3 = 2131099670;
        public static final int button35 = 2131099650;
        public static final int button375 = 2131099682;
        public static final int button4 = 2131099671;
        public static final int button40 = 2131099676;
        public static final int button41 = 2131099678;
        public static final int button5 = 2131099672;
        public static final int button6 = 2131099673;
        public static final int button7 = 2131099674;
        public static final int button73 = 2131099664;
        public static final int button75 = 2131099662;
        public static final int checkBox1 = 2131099681;
        public static final int editText200 = 2131099653;
        public static final int editText275 = 2131099659;
        public static final int editText300 = 2131099656;
        public static final int editText50 = 2131099677;
        public static final int editText60 = 2131099679;
        public static final int imageView1 = 2131099683;
        public static final int input_text = 2131099665;
        public static final int linearLayout1 = 2131099648;
        public static final int tableRow1 = 2131099649;
        public static final int tableRow2 = 2131099655;
        public static final int tableRow3 = 2131099661;
        public static final int tableRow4 = 2131099658;
        public static final int tableRow5 = 2131099652;
        public static final int textView1 = 2131099651;
        public static final int textView2 = 2131099657;
        public static final int textView3 = 2131099660;
        public static final int textView4 = 2131099654;
    }

    public static final class layout {
        public static final int edit1 = 2130903040;
        public static final int main = 2130903041;
        public static final int splash = 2130903042;
    }

    public static final class raw {
        public static final int icon = 2130968576;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int eula_accept = 2131034114;
        public static final int eula_refuse = 2131034115;
        public static final int eula_title = 2131034113;
    }
}
