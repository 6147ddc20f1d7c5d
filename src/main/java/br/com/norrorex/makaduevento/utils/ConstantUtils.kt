/*
 * Holds the string keys, identifiers, date patterns and numeric codes shared across the app, in
 * named groups. All are top-level properties, read from anywhere in the package without an
 * instance. Most are const and inlined where used; emptyGUID, the request codes and supportUserId
 * are plain val, so they cannot appear where a compile-time constant is required, such as an
 * annotation argument.
 */
package br.com.norrorex.makaduevento.utils

//base
val emptyGUID = "00000000-0000-0000-0000-000000000000"
/**
 * All three end in the same suffix; a value stored under one of these names is read back only with
 * the identical string, so changing it orphans what was saved before.
 */
const val NORROREX_SHARED_PREFERENCES = "M_SP_PVT_KEYb33a0419-2863-410c-8876-51b587a9d48arelease"
const val NORROREX_SP_EVENT_SELECTED_ID = "M_SP_EVENT_SELECTED_IDb33a0419-2863-410c-8876-51b587a9d48arelease"
const val NORROREX_SP_LOGGED_USER_TOKEN = "M_SP_LOGGED_USERb33a0419-2863-410c-8876-51b587a9d48arelease"
/**
 * Day first with slashes and a 24-hour clock (HH), unlike the ISO-style RETROFIT_DATE_FORMAT
 * further down.
 */
const val firebaseDateFormat = "dd/MM/yyyy HH:mm:ss"
const val firebaseBundleParamClickedDate = "M_clicked_date"
const val firebaseBundleParamButtonName = "M_button_name"
const val firebaseEventButtonClick = "M_button_click"
const val intentBundleParamOriginScreen = "ParamOriginScreen"
const val keyUserIdChat= "userIdChat"
const val keyUserNameChat= "userNameChat"

//Hamburguer menu guids
const val HAMB_PARTICIPANTS = "2f13765d-f774-4a0e-98db-a4dd9a67db63"
const val HAMB_TIMELINE = "54f6b34a-b7ad-4a7c-a92a-aba53138fbe6"
const val HAMB_SCHEDULE = "b6a66e0c-5e83-4d09-a79f-3a0bab8573a1"
const val HAMB_PAPERS = "454e98e9-3646-492e-95fd-733d26ab010e"
const val HAMB_ACCREDITATION = "41500fdf-811d-4005-9c24-055db3a365fb"
const val HAMB_CONTENT = "869f24b9-413f-4f98-9fcb-1c68aa7fd32e"
const val HAMB_FAQ = "09b2110b-78dc-4be5-82f9-da57f1847540"
const val HAMB_REGULATION = "eabb3b0b-4e22-4305-97aa-f9362e56afac"
const val HAMB_SPONSORS = "6dbe62d3-8f59-4dd6-b680-a706b4b0dd73"
const val HAMB_EVENT_MAP = "15cd14d3-ad00-49c8-8677-a7a6b683a916"
const val HAMB_SPEAKERS = "fc8dccfa-13eb-4d27-8c96-9eaf2546005a"
const val HAMB_GENERAL_INFO = "3650deb5-a1e1-4d76-a7ed-cd76d238e67d"
const val HAMB_SUPPORT = "f575d2a2-b47a-4ddf-9c1c-5ec3879a87f6"
const val HAMB_ALTER_EVENT = "3d7c4fdd-b55c-40e0-a2db-77ef663ac779"
const val HAMB_ENTITY = "d1c9f94c-8c6f-4ace-9a79-f926f41fee3c"
const val HAMB_LOGOUT = "cba48594-6931-4a75-93d5-db53f8a3d2ec"

/**
 * Every identifier in the menu, general-info, media, question and report groups is a distinct
 * value, so a match on a value picks out exactly one constant.
 */
const val GENERAL_INFO_DEFAULT = "21a8d7bf-697f-459c-ab9d-2424a13aedbe"
const val GENERAL_INFO_FAQ = "684f2716-09c2-4086-8274-33cd1a620309"
const val GENERAL_INFO_MAP = "e1c65555-5f70-411a-85dd-ca885ca0ab0f"
const val GENERAL_INFO_REGULATION = "5f4ca956-73bc-44c4-a3a5-f5ceecdc3f0b"

//Medias
const val MEDIA_TYPE_SLIDES = "a8b1cd34-0df7-42f1-a674-0d68fb6b45ae"
const val MEDIA_TYPE_VIDEO = "1cdad4f6-c170-4a4e-9674-f8c3382bddef"
const val MEDIA_TYPE_POSTER = "a0e5ea72-57f5-4441-8a6c-6c6580b0f041"

//Questions
const val questionTypeChoice = "9b953f5b-7e77-446d-8856-88cbf9dedf12"
const val questionTypeText = "e94b8da8-9e67-4738-8d88-eb769942150d"
const val questionTypeNumerical = "a9df7e03-50b9-4a8d-9f9e-8971ad546412"

//Posts Reports type
const val POST_REPORT_UNAPROPRIATE = "27a963e7-5fa7-4893-ad01-91c4fe3ded8e"

//dateFormats
const val RETROFIT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
/**
 * Eight digits, day first, with no separators and no time, so any two moments on the same day give
 * the same text.
 */
const val HASH_DATE_FORMAT = "ddMMyyyy"

//Discussion types
const val discussionTalk = 1
/**
 * Plain Ints rather than an enum, so any other Int type-checks too; the carousel types further
 * down reuse 1 and 2 in a separate range.
 */
const val discussionPaper = 2

//KeyBundle
const val keyEventId = "eventId"
/**
 * Every bundle key from here down has its own value, as does keyUserIdChat above; two keys sharing
 * a value would overwrite each other in one Bundle. keyContentIsRoot's value is contentRoot, not
 * its own name.
 */
const val keyTalkId = "talkId"
const val keyDiscussionId = "discussionId"
const val keyPaperId = "paperId"
const val keySponsorId = "sponsorId"
const val keySpeakerId = "speakerId"
const val keyCarouselId = "carouselId"
const val keyTalkCategory = "talkCategory"
const val keyTalkSubCategory = "talkSubCategory"
const val keyUserId = "userId"
const val keyOpenOnSchedule = "openOnSchedule"
const val keyDiscussionType = "discussionType"
const val keyCurrentEvaluationSet = "currentEvaluationSet"
const val keyContentUrl = "contentUrl"
const val keyWebViewURL = "webViewUrl"
const val keyContentId = "contentId"
const val keyContentIsRoot = "contentRoot"
const val keyContentCategory = "contentCategory"
const val keyPaperCategory = "paperCategory"
const val keyPaperSubCategory = "paperSubCategory"
const val keyCurrentInteractiveGroup = "currentInteractiveGroup"
const val keyRunningInteractive = "runningInteractive"
const val keyGeneralInfoType = "generalInfoType"
const val keyOpenMyContent = "openMyContent"
const val keyOpenCamera = "keyOpenCamera"
/**
 * Carousel types run from 1 to 6 with no gaps or repeats.
 */
const val carrousselLibraryType = 1
const val carrousselTalkType = 2
const val carrousselInteractiveGroupType = 3
const val carrousselSpeakerType = 4
const val carrousselGenericType = 5
const val carrousselSponsorType = 6
const val keyPostId = "postId"
const val keyPostMediaUrl = "postMediaUrl"
const val keyPostBody = "postBody"

//WebViewKeys
const val DEEPLINK_WHATSAPP = "whatsapp://"

//FragmentIDs
const val FRAG_VIDEO_VIEWER_VIEW = "frag_video_viewer_view"
/**
 * Each tag value differs from all the others listed here, so any one of them identifies a single
 * fragment name.
 */
const val FRAG_FLOATING_BUTTON_MENU_VIEW = "frag_floating_button_menu_view"
const val FRAG_SLIDE_VIEWER_COMPONENT = "frag_slide_view_component"
const val FRAG_SPEAKERS_VIEW = "frag_speakers_view"
const val FRAG_PARTICIPANTS_VIEW = "frag_participants_view"
const val FRAG_NAVIGATION_VIEW = "frag_navigation_view"
const val FRAG_DISCUSSION_FORUM_COMPONENT = "frag_discussion_forum_component"
const val FRAG_CONTENT_VIEW = "frag_content_view"
const val FRAG_GENERAL_INFO_VIEW = "frag_general_info_view"
const val FRAG_SCHEDULE_VIEW = "frag_schedule_view"
const val FRAG_NOTIFICATION_VIEW = "frag_notification_view"
const val FRAG_ACCREDITAION_VIEW = "frag_accreditation_view"
const val FRAG_PAPERS_VIEW = "frag_papers_view"
const val FRAG_TIMELINE_VIEW = "frag_timeline_view"
const val FRAG_CONTENT_CATEGORY_VIEW = "frag_content_category_view"
const val FRAG_TALK_LIST_VIEW = "frag_talk_list_view"
const val FRAG_SEARCH_SCREEN = "frag_search_screen"

//request codes
val requestListTalksHappeningNow = 9997
/**
 * The four request codes differ from each other, and all stay below 65536, the 16-bit limit
 * FragmentActivity enforces for request codes.
 */
val requestMakeQuestionShortcut = 9998
val requestGoogleSignIn = 9999
val NEW_POST_FOR_RESULT = 4444

//FacebookLogin
const val facebookParameterFields = "fields"
const val facebookParameterId = "id"
const val facebookParameterName = "name"
const val facebookParameterEmail = "email"
const val facebookParameterPublicProfile = "public_profile"
const val facebookParameterPicture = "picture"
/**
 * The templates join the field names into id, name, email, picture; public_profile is not part of
 * this list.
 */
const val facebookBundle = "$facebookParameterId, $facebookParameterName, $facebookParameterEmail, $facebookParameterPicture"

//hubCarrossel
const val HUB_CAROUSEL = "carouselHub"
const val HUB_CAROUSEL_INVOKE_JOIN_EVENT_METHOD = "joinEventCarousel"
const val HUB_CAROUSEL_SUBSCRIBE_JOIN_EVENT_METHOD = "onJoinEventCarousel"
const val HUB_CAROUSEL_SUBSCRIBE_NOTIFY_EVENT_METHOD = "onNotifyEventCarousel"

//support
val supportUserId = "6f3452e9-2b81-4e4a-b9ea-1a48a83fb50d"
