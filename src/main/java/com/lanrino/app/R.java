package com.lanrino.app;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int fade_in = 2130771996;
        public static int fade_out = 2130771997;
        public static int slide_down_fade_out = 2130772014;
        public static int slide_up_fade_in = 2130772015;

        private anim() {
        }
    }

    public static final class color {
        public static int accent = 2131034137;
        public static int accent_blue = 2131034138;
        public static int accent_dark = 2131034139;
        public static int accent_soft = 2131034142;
        public static int ai_bubble = 2131034143;
        public static int bg = 2131034150;
        public static int bg_card = 2131034151;
        public static int bg_card_hover = 2131034152;
        public static int bg_input = 2131034153;
        public static int bg_input_focused = 2131034154;
        public static int bg_sunken = 2131034155;
        public static int bg_top = 2131034156;
        public static int chip_bg = 2131034171;
        public static int danger = 2131034172;
        public static int divider = 2131034215;
        public static int divider_soft = 2131034216;
        public static int scrim = 2131034889;
        public static int status_ok = 2131034894;
        public static int success = 2131034895;
        public static int text_primary = 2131034902;
        public static int text_secondary = 2131034903;
        public static int text_tertiary = 2131034904;
        public static int user_bubble_end = 2131034907;
        public static int user_bubble_start = 2131034908;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_ai_bubble = 2131165305;
        public static int bg_app_gradient = 2131165306;
        public static int bg_btn_dark = 2131165307;
        public static int bg_card = 2131165308;
        public static int bg_chat_input = 2131165309;
        public static int bg_chip = 2131165310;
        public static int bg_dot = 2131165311;
        public static int bg_input = 2131165312;
        public static int bg_logo_badge = 2131165313;
        public static int bg_progress_track = 2131165314;
        public static int bg_send = 2131165315;
        public static int bg_send_circle = 2131165316;
        public static int bg_status = 2131165317;
        public static int bg_status_glow = 2131165318;
        public static int bg_user_bubble = 2131165319;
        public static int ic_arrow_left = 2131165334;
        public static int ic_chevron_down = 2131165341;
        public static int ic_copy = 2131165344;
        public static int ic_download = 2131165345;
        public static int ic_history = 2131165346;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int ic_launcher_monochrome = 2131165350;
        public static int ic_model = 2131165354;
        public static int ic_refresh = 2131165359;
        public static int ic_roles = 2131165360;
        public static int ic_send = 2131165362;
        public static int ic_send_up = 2131165363;
        public static int ic_settings = 2131165364;
        public static int ic_spark = 2131165365;
        public static int ic_stop = 2131165366;
        public static int ic_trash = 2131165367;

        private drawable() {
        }
    }

    public static final class id {
        public static int aiActions = 2131230788;
        public static int btnAvatar = 2131230809;
        public static int btnBack = 2131230810;
        public static int btnCopy = 2131230811;
        public static int btnDownloadRec = 2131230812;
        public static int btnPickOtherModel = 2131230813;
        public static int btnRegen = 2131230814;
        public static int btnSend = 2131230815;
        public static int cardDefaultRole = 2131230818;
        public static int catalogContainer = 2131230819;
        public static int chip1 = 2131230829;
        public static int chip2 = 2131230830;
        public static int chip3 = 2131230831;
        public static int chipRow = 2131230832;
        public static int dot1 = 2131230871;
        public static int dot2 = 2131230872;
        public static int dot3 = 2131230873;
        public static int editInput = 2131230885;
        public static int emptyContainer = 2131230890;
        public static int emptyHint = 2131230891;
        public static int headerRow = 2131230923;
        public static int inputArea = 2131230938;
        public static int ivSpark = 2131230944;
        public static int localModelsContainer = 2131230957;
        public static int modelChipRow = 2131230986;
        public static int msgAiContainer = 2131230994;
        public static int msgRoot = 2131230995;
        public static int msgUserRoot = 2131230996;
        public static int progressOnboard = 2131231069;
        public static int quickChip1 = 2131231072;
        public static int quickChip2 = 2131231073;
        public static int quickChips = 2131231074;
        public static int recCard = 2131231077;
        public static int recyclerMessages = 2131231079;
        public static int rootChat = 2131231086;
        public static int rootLibrary = 2131231087;
        public static int rootSettings = 2131231088;
        public static int rowClearAll = 2131231090;
        public static int rowCtx = 2131231091;
        public static int rowExport = 2131231092;
        public static int rowPermission = 2131231093;
        public static int rowSystem = 2131231094;
        public static int rowTemp = 2131231095;
        public static int rowTokens = 2131231096;
        public static int swAutoSave = 2131231153;
        public static int swChips = 2131231154;
        public static int tvAiAvatar = 2131231204;
        public static int tvAiText = 2131231205;
        public static int tvBubble = 2131231206;
        public static int tvCtxValue = 2131231207;
        public static int tvDefaultRoleValue = 2131231208;
        public static int tvMaxTokensValue = 2131231209;
        public static int tvModelChip = 2131231210;
        public static int tvModelChipText = 2131231211;
        public static int tvOnboardProgress = 2131231212;
        public static int tvRecName = 2131231213;
        public static int tvRecTag = 2131231214;
        public static int tvStatus = 2131231215;
        public static int tvSystemValue = 2131231216;
        public static int tvTempValue = 2131231217;
        public static int tvTitle = 2131231218;
        public static int tvUserBubble = 2131231219;
        public static int tvWelcomeSub = 2131231220;
        public static int tvWelcomeTitle = 2131231221;
        public static int typingDots = 2131231222;
        public static int welcomePanel = 2131231235;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_chat = 2131427356;
        public static int activity_model_library = 2131427357;
        public static int activity_settings = 2131427358;
        public static int item_message = 2131427377;
        public static int item_message_ai = 2131427378;
        public static int item_message_user = 2131427379;
        public static int item_typing = 2131427380;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;

        private string() {
        }
    }

    public static final class style {
        public static int ShapeCorner_Large = 2131755411;
        public static int ShapeCorner_Medium = 2131755412;
        public static int ShapeCorner_Small = 2131755413;
        public static int Theme_OpenChat = 2131755639;
        public static int WindowTransition = 2131756138;

        private style() {
        }
    }
}
