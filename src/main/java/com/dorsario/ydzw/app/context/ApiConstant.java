/*
 * Collects the server endpoint addresses the app calls, grouped by feature, each built as one base
 * address plus a relative path. The base comes from a system property when the class is first
 * initialized, and every endpoint field is concatenated from it at that same moment, so all
 * endpoints always share one base. Image host prefixes sit apart from the endpoints: three start
 * empty and can be reassigned at run time, and three hold fixed default prefixes for the same
 * three kinds of images.
 */
package com.dorsario.ydzw.app.context;

public class ApiConstant {
	
    /**
     * A compile-time constant that none of the endpoint fields below is built from, so changing it
     * leaves every endpoint address as it is.
     */
    public static final String URL_PROTOCOL = "http://www.baidu.com";

    /**
     * Read once, during class initialization, from the system property ydzw.api.base, falling back
     * to the given default when the property is unset; setting the property after this class has
     * loaded has no effect. Because its value comes from a method call it is not a compile-time
     * constant, so the endpoint fields built from it are computed at run time rather than inlined
     * into calling classes.
     */
    public static final String API_BASE = System.getProperty("ydzw.api.base", "http://service.example/");

    /**
     * These three prefixes are not final and start empty, so they hold no usable host until other
     * code assigns them; they follow the same order as the three API_DEFAULT_* fields below.
     */
    public static String API_BASE_IMAGE = "";
    public static String API_DYNAMIC_IMAGE = "";
    public static String API_ANNOUNCE_IMAGE = "";

    /**
     * Fixed default prefixes, also not final, each ending in a slash so that a relative file key
     * can be appended directly.
     */
    public static String API_DEFAULT_IMAGE = "http://7xijtu.com2.z0.glb.qiniucdn.com/";
    public static String API_DEFAULT_DYNAMIC_IMAGE = "http://7xj1sj.com2.z0.glb.qiniucdn.com/";
    public static String API_DEFAULT_ANNOUNCE_IMAGE = "http://7xj14z.com2.z0.glb.qiniucdn.com/";

    //通用接口
    public static final String API_COMMON_FEEDBACK  = API_BASE + "sys/feedback";
    /**
     * Each path is relative with no leading slash, so the base must end in a slash: the default
     * base plus sys/version gives the base followed directly by sys/version, while a base set
     * without the trailing slash would run host and path together.
     */
    public static final String API_COMMON_VERSION  = API_BASE + "sys/version";
    /**
     * The group headings do not fix the path prefix: this common endpoint lives under user/, as do
     * the company switch and the phone book lookup below, so copy the exact path rather than the
     * group's usual prefix.
     */
    public static final String API_COMMON_SYSCOUNT = API_BASE + "user/syscount";
    public static final String API_COMMON_PUSH = API_BASE + "sys/push";
	
    //用户模块
    public static final String API_USER_UPLOAD  = API_BASE + "sys/upload";
    public static final String API_USER_VALIDPHONE = API_BASE + "sys/validphone";
    public static final String API_USER_LOGIN   = API_BASE + "user/login";
    public static final String API_USER_REGIST  = API_BASE + "user/register";
    public static final String API_USER_FINDPWD = API_BASE + "user/retrieve";
    public static final String API_USER_CHGPWD  = API_BASE + "user/updpwd";
    public static final String API_USER_GETINFO = API_BASE + "user/findById";
    public static final String API_USER_UPDATEINFO = API_BASE + "user/update";

    //单位模块
    public static final String API_COMPANY_CREATE = API_BASE + "com/save";
    public static final String API_COMPANY_UPDATEINFO = API_BASE + "com/update";
    public static final String API_COMPANY_GETINFO = API_BASE + "com/findDetial";
    public static final String API_COMPANY_SEARCHLIST = API_BASE + "com/search";
    public static final String API_COMPANY_JOIN = API_BASE + "com/apply";
    public static final String API_COMPANY_EXIT = API_BASE + "com/exit";
    public static final String API_COMPANY_CHANGE = API_BASE + "user/lastCompany";

    //通讯录
    public static final String API_CONTACT_APPLYLIST = API_BASE + "com/findApply";
    public static final String API_CONTACT_TODOLIST = API_BASE + "com/findPading";
    public static final String API_CONTACT_APPLYNUM = API_BASE + "com/applyNum";
    public static final String API_CONTACT_ALLUSERLIST = API_BASE + "com/findCompanyall";
    public static final String API_CONTACT_USERINFO = API_BASE + "com/findCallUserDetial";
    public static final String API_CONTACT_DEPTLIST = API_BASE + "depart/findList";
    public static final String API_CONTACT_DEPTINFO = API_BASE + "depart/findDetial";
    public static final String API_CONTACT_USERLIST = API_BASE + "com/findCallList";
    public static final String API_CONTACT_CHGROLE = API_BASE + "com/role";
    public static final String API_CONTACT_DELUSER = API_BASE + "com/move";
    public static final String API_CONTACT_APPLY = API_BASE + "com/accept";

    public static final String API_CONTACT_DEPTADD = API_BASE + "depart/save";
    public static final String API_CONTACT_DEPTREMOVE = API_BASE + "depart/move";
    public static final String API_CONTACT_DEPTADDUSER = API_BASE + "depart/allot";
    public static final String API_CONTACT_DEPTDELUSER = API_BASE + "depart/moveUser";
    public static final String API_CONTACT_UPDATEINFO = API_BASE + "depart/update";

    public static final String API_CONTACT_PHONEBOOK = API_BASE + "user/findByPhone";

    //公告
    public static final String API_ANNOUNCE_LIST  = API_BASE + "ann/find";
    public static final String API_ANNOUNCE_ADD   = API_BASE + "ann/save";
    public static final String API_ANNOUNCE_GETINFO = API_BASE + "ann/findDetial";
    public static final String API_ANNOUNCE_READING = API_BASE + "ann/reading";
    public static final String API_ANNOUNCE_READED = API_BASE + "ann/readed";

    //动态
    public static final String API_DYNAMIC_LIST  = API_BASE + "dyn/find";
    public static final String API_DYNAMIC_ADD   = API_BASE + "dyn/save";
    public static final String API_DYNAMIC_DELETE = API_BASE + "dyn/delete";
    public static final String API_DYNAMIC_GETINFO = API_BASE + "dyn/findDetial";
    /**
     * Praise for dynamic posts is dyn/praise, while the report and work groups below use
     * savePraise; the spelling differs per module, and findDetial is spelled that way in every
     * group that uses it.
     */
    public static final String API_DYNAMIC_PRAISE = API_BASE + "dyn/praise";
    public static final String API_DYNAMIC_COMMENT = API_BASE + "dyn/saveComment";
    public static final String API_DYNAMIC_COMMENTLIST = API_BASE + "dyn/getlistComment";

    //签到模块
    public static final String API_SIGN_ADD  = API_BASE + "sign/save";
    public static final String API_SIGN_LIST = API_BASE + "sign/getlist";
    public static final String API_SIGN_QUERY = API_BASE + "sign/findlist";

    //审批模块
    public static final String API_APPROVE_ADD  = API_BASE + "approve/save";
    public static final String API_APPROVE_HANDLE = API_BASE + "approve/handle";
    public static final String API_APPROVE_LIST = API_BASE + "approve/getlist";

    //工作周报模块
    public static final String API_WORKREPORT_ADD  = API_BASE + "report/save";
    public static final String API_WORKREPORT_LIST = API_BASE + "report/getlist";
    public static final String API_WORKREPORT_GETINFO = API_BASE + "report/findDetial";
    public static final String API_WORKREPORT_DELETE = API_BASE + "report/del";
    public static final String API_WORKREPORT_PRAISE  = API_BASE + "report/savePraise";
    public static final String API_WORKREPORT_COMMENT  = API_BASE + "report/saveComment";
    public static final String API_WORKREPORT_COMMENTLIST = API_BASE + "report/getlistComment";

    //工作汇报模块
    public static final String API_WORKFLOW_ADD  = API_BASE + "work/save";
    public static final String API_WORKFLOW_LIST = API_BASE + "work/getlist";
    public static final String API_WORKFLOW_LASTINFO = API_BASE + "work/findOne";
    public static final String API_WORKFLOW_QUERYLIST = API_BASE + "work/findOnelist";
    public static final String API_WORKFLOW_GETINFO = API_BASE + "work/findDetial";
    public static final String API_WORKFLOW_DELETE = API_BASE + "work/del";
    public static final String API_WORKFLOW_PRAISE  = API_BASE + "work/savePraise";
    public static final String API_WORKFLOW_PRAISELIST  = API_BASE + "work/getlistPraise";
    public static final String API_WORKFLOW_COMMENT  = API_BASE + "work/saveComment";
    public static final String API_WORKFLOW_COMMENTLIST = API_BASE + "work/getlistComment";
}
