/*
 * Queues network jobs for the game's gift box, notices and push registration, then runs them one
 * at a time on a background thread against HTTP endpoints. Callers add jobs with SetNetWork into
 * fixed ten-slot parallel arrays (a kind, five longs and two strings) and then call NetWorkStart,
 * which marks the client as running and starts a Process thread. That thread takes the front job
 * each pass. requestNetWork builds and posts its form, the JSON reply is parsed with Gson, and
 * ApplyNetWork writes the result into Applet's shared user and gift data before DeleteFrontWork
 * shifts the queue forward. Counters, flags and the init stage are stored in ClbUtil-packed ints
 * behind accessors, and Update drives a separate tick-based state machine for the init job.
 */
package com.ellator.game.bpanim.social;

import com.ellator.game.bpanim.Applet;
import com.ellator.game.bpanim.game.GameNetConnect;
import com.ellator.game.bpanim.lib.ClbUtil;
import com.ellator.game.bpanim.mainActivity;
import com.ellator.game.bpanim.net.redevilParam;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * All queue state lives in this one object and is shared by callers and the Process worker.
 * SetNetWork, DeleteFrontWork and NetWorkStart are synchronized on it, and the worker's final
 * reset takes the same lock.
 */
public class NetRwData{
    /**
     * Job kinds stored in workKind. The value picks the case taken in requestNetWork and
     * ApplyNetWork, and CheckNetWork screens only kinds below 30.
     */
    public final static  int    WORK_NONE = 0;
    public final static  int    WORK_INIT_DATA = 1;
    public final static  int    WORK_INIT_PROC_DATA = 2;
    /**
     * Stages for the init job's state machine in Update, used together with WORK_INIT_PROC_DATA
     * (2). They share numbers with job kinds but are only stored in the process field.
     */
    public final static int WORK_INIT_PROC_DOWNLOAD           = 0;
    public final static int WORK_INIT_PROC_PLATFORM           = 1;

    public final static int WORK_MSGLIST_REQUST               = 10;
    public final static int WORK_MSGLIST_ACCEPT               = 11;
    public final static int WORK_MSGLIST_ALL_ACCEPT           = 12;
    public final static int WORK_GIFTLIST_REQUEST             = 13;
    public final static int WORK_GIFTLIST_ACCEPT              = 14;
    public final static int WORK_GIFTALL_REQUEST              = 15;
    public final static int WORK_GIFTALL_ACCEPT               = 16;
    public final static int WORK_GIFT_UPDATE                  = 17;
    public final static int WORK_FAQ_REQUEST                  = 21;
    public final static int WORK_NOTICE_REQUEST               = 22;
    public final static int WORK_NOTICE_START                 = 23;
    public final static int WORK_RESOURCE_REQ                  = 25;
    public final static int WORK_RESOURCE_UPDATE                 = 26;
    public final static int WORK_GAME_DATA_REQ                  = 27;
    public final static int WORK_GAME_DATA_UPDATE                 = 28;
    public final static int WORK_FRIEND_GIFT_SEND             = 50;
    public final static int WORK_FRIEND_EX_GIFT_SEND          = 51;
    public final static int WORK_FRIEND_GIFT_REQ              = 52;
    public final static int WORK_FRIEND_GIFT_ACCEPT           = 53;
    public final static int WORK_FRIEND_GIFT_ALL_ACCEPT       = 54;
    public final static int WORK_GLOBAL_RANK_REQ              = 80;
    public final static int WORK_GLOBAL_RANK_UPDATE           = 81;

    public final static int  WORK_SOCIAL_INFO_REG_CHK                    = 30;
    public final static int  WORK_SOCIAL_INFO_REG_UPDATE                 = 31;
    public final static int  WORK_SOCIAL_USER_INFO_REQ                   = 32;
    public final static int  WORK_SOCIAL_USER_STAGES_REQ                 = 33;
    public final static int  WORK_SOCIAL_FRIEND_DATA_REQ                 = 34;
    public final static int  WORK_SOCIAL_FRIEND_LIST_UPDATE              = 35;
    public final static int  WORK_SOCIAL_STAGE_PART_REQ                  = 36;
    public final static int  WORK_SOCIAL_STAGE_PART_UPDATE               = 37;
    public final static int  WORK_SOCIAL_STAGE_PART_AUTO_UPLOAD          = 38;
    public final static int  WORK_SOCIAL_STAGE_FIELD_CNT_REQ             = 39;
    public final static int  WORK_SOCIAL_RANK_REQ                        = 40;
    public final static int  WORK_SOCIAL_RANK_UPDATE                     = 41;



    /**
     * Capacity of every work array. SetNetWork stops accepting at WORK_STACK_MAXNUM - 1 queued
     * jobs, so at most nine are held.
     */
    public final static  int    WORK_STACK_MAXNUM = 10;
    /**
     * Values of workState: NONE is set by Connect and init, COMPLETE by WorkComplete, FAIL by
     * WorkFail and NetworkFailMessage. RUN and WAIT_RESPONSE are not assigned in this class.
     */
    public final static int WORK_STATE_NONE                   = 0;
    public final static int WORK_STATE_RUN                    = 1;
    public final static int WORK_STATE_COMPLETE               = 2;
    public final static int WORK_STATE_WAIT_RESPONSE          = 3;
    public final static int WORK_STATE_FAIL                   = -1;


    /**
     * Index constants into URLS. requestNetWork picks the endpoint by position, so reordering URLS
     * changes which server page each job posts to.
     */
    public static final int URL_USER =
             0;     //사용자
    public static final int URL_GIFT_REQUEST =
             1;     //선물수대
    public static final int URL_GIFT_ACCEPT =
             2;     //선물수락
    public static final int URL_PAY_LOG =
             3;     //결제성공
    public static final int URL_NOTICE_REQUEST =
             4;    //게시판요청
    public static final int URL_NOTICE_RECEIVE =
             5;   //게시판수신
    public static final int URL_SOCIAL_GET =
            6;  //내정보가져오기
    public static final int URL_SOCIAL_SET =
            7;  //내정보 설정

    /**
     * SendReceiveNetwork can swap the shared host prefix for the bpanim.server property, so an
     * entry is redirected only if it keeps that exact prefix.
     */
    private static final String[]
            URLS =
            {
                "http://game-server.example/www/pushUser/addpro.jsp?",
                "http://game-server.example/www/user/getUserInfo.jsp",
                "http://game-server.example/www/user/setUserInfo.jsp",
                "http://game-server.example/www/emt/saveemt.jsp",
                "http://game-server.example/bbs/mView.jsp?",
                "http://game-server.example/bbs/mView1.jsp?",
                "http://game-server.example/user/getUserInfo.jsp?",
                "http://game-server.example/user/setUserInfo.jsp?",
            };

    /**
     * ApplyNetWork compares a gift-accept reply's result field to SUCCESS_CHK_STR before applying
     * the gift locally. These are mutable statics, so reassigning one changes that check.
     */
    public static String FAIL_CHK_STR = "no";
    public static String SUCCESS_CHK_STR = "ok";
    public static String GUEST_STRING = "GUEST";
    public static String SPLIT_WORD = ":";

    /**
     * Held in ClbUtil-packed form like the other status ints, so the raw field is not the count;
     * go through GetWorkCount, SetWorkCount and AddWorkCount.
     */
    private int                 workCount;                      //작업수
    private int                     workState;
    /**
     * Parallel job arrays where index 0 is the job being served and each slot holds one job.
     * requestNetWork fixes which parameter a kind reads: accept jobs send workParam_4 as the gift
     * seq, and gift updates send workParam, workParam_2, workParam_3 and workString as kind,
     * count, event type and extra text.
     */
    private int[]           workKind                = new int[WORK_STACK_MAXNUM];
    private long[]             workParam               = new long[WORK_STACK_MAXNUM];
    private long[]                 workParam_2             = new long[WORK_STACK_MAXNUM];
    private long[]                 workParam_3             = new long[WORK_STACK_MAXNUM];
    private long[]                 workParam_4             = new long[WORK_STACK_MAXNUM];
    private long[]                 workParam_5             = new long[WORK_STACK_MAXNUM];
    private String[]               workString              = new String[WORK_STACK_MAXNUM];
    private String[]               workString_2              = new String[WORK_STACK_MAXNUM];


    // Communication Param
    ArrayList<redevilParam> sendLists = new ArrayList<redevilParam>(); // 전송관련 목록
    private Object tempObj;
    /**
     * Together with sendLists, this holds the endpoint and form of the job being sent.
     * requestNetWork clears the list and resets both before each post.
     */
    String sendUrl = "";

    // Process
    private int                     bComplete;
    /**
     * bSuccess is 1 after WorkComplete and -1 after WorkFail. bError holds the code passed to
     * WorkFail or NetworkFailMessage, for example -2 from the worker loop or -3 from ApplyNetWork.
     * bNetRun is 1 from Connect until the worker finishes or something clears it.
     */
    private int                     bSuccess;
    private int                     bError;
    private int                     bNetRun;
    /**
     * process and step drive the init state machine in Update, and tick counts Update calls since
     * the last ChangeStep.
     */
    private int                     process;
    private int                     step;
    private int                     tick;
    /**
     * Set to 1 when Update passes the platform stage. Only initialize resets it to 0; init does
     * not.
     */
    private int                     platformLogin;
    /**
     * Scratch string written by the Convert helpers, left holding the last text they read.
     */
    private String                  text;



    //Time
    private long lastMessageRequestTime;
    private int noticeRecieveCnt = 0;



    /**
     * Life Cycle
     */

    public void init(){
        // Resets the queue and every status flag: the process goes back to the download stage, the
        // count to zero, the numeric arrays are cleared and the strings emptied. Pending jobs are
        // discarded, while platformLogin and the message timer are left as they are.
        ChangeProcess(WORK_INIT_PROC_DOWNLOAD);
        SetWorkState(WORK_STATE_NONE);
        SetWorkCount(0);

        // Clears each numeric array from index 0 over its full length through ClbUtil, passing
        // Applet.testValue as the other accessors do.
        ClbUtil.PackCipherIntArrayMemset(Applet.testValue, workKind, 0, 0, workKind.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam, 0, 0, workParam.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_2, 0, 0, workParam_2.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_3, 0, 0, workParam_3.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_4, 0, 0, workParam_4.length);
        ClbUtil.PackCipherLongArrayMemset(Applet.testValue, workParam_5, 0, 0, workParam_5.length);

        for(int i = 0; i < WORK_STACK_MAXNUM; i++)
        {
            workString[i] = "";
            workString_2[i] = "";
        }



        SetComplete(0);
        SetSuccess(0);
        SetError(0);
        SetNetRun(0);
    }
    public void initialize(){
        // Full reset for a new session. It clears platformLogin, which init leaves alone, runs
        // init, and pushes the next automatic message poll 30 minutes out.
        SetPlatformLogin(0);
        init();
        SetAfterMsgRequestTime();
    }

    public void Draw(){

    }

    public void Close(){

    }

    /**
     * Drops everything already queued through init, then queues this single job, whereas
     * SetNetWork appends.
     */
    public void SetNetWorkZero(int kind, long param, long param2, long param3, long param4, long param5){
        SetNetWorkZero(kind, param, param2, param3, param4, param5, "");
    }
    public void SetNetWorkZero(int kind, long param, long param2, long param3, long param4, long param5, String strParam){
        init();
        this.SetNetWork(kind, param, param2, param3, param4, param5, strParam);
    }
    public boolean CheckNetWork(int kind, long param, long param2){
        // Gate applied both when queuing and when starting. Only kinds below 30 are screened, and
        // among them the resource and game-data kinds (25–28) are refused while the user's unique
        // number is under 1000. For example, kind 27 with unique number 500 returns false and the
        // job is dropped. param and param2 are accepted but not consulted.
        if( kind < 30 )
        {
            if(kind == WORK_RESOURCE_REQ || kind == WORK_RESOURCE_UPDATE ||
                    kind == WORK_GAME_DATA_REQ || kind == WORK_GAME_DATA_UPDATE ||
                    kind == WORK_GLOBAL_RANK_REQ || kind == WORK_GLOBAL_RANK_UPDATE )
            {
                if( Applet.userData.GetUniqueNum() < 1000 )
                {
                    return false;
                }
            }
        }
        return true;
    }
    public void SetNetWork(int kind, long param, long param2, long param3, long param4, long param5){
        SetNetWork(kind, param, param2, param3, param4, param5, "", "");
    }
    public void SetNetWork(int kind, long param, long param2, long param3, long param4, long param5, String strParam){
        SetNetWork(kind, param, param2, param3, param4, param5, strParam, "");
    }
    /**
     * Writes the job into the slot equal to the current count and bumps the count; with count 3
     * the job lands in index 3 and the count becomes 4. Jobs failing CheckNetWork, or arriving
     * when nine are queued, are dropped and the caller gets no signal. Queuing does not start the
     * network; NetWorkStart must follow.
     */
    public synchronized void SetNetWork(int kind, long param, long param2, long param3, long param4, long param5, String strParam, String strParam_2){
        if(!CheckNetWork(kind, param, param2))
        {
            return;
        }

        int workNum = GetWorkCount();
        if (workNum == 0 && GetNetRun() == 0)	// a running worker picks the work up from its queue
        {
            init();	//처음작업은 전에 작업이 끝난것을 위함
        }
        else if (workNum >= WORK_STACK_MAXNUM - 1)	// one slot stays free: NetWorkStart and DeleteFrontWork run up to 9 jobs
            return;

        workKind[workNum] = kind;
        workParam[workNum] = param;
        workParam_2[workNum] = param2;
        workParam_3[workNum] = param3;
        workParam_4[workNum] = param4;
        workParam_5[workNum] = param5;

        workString[workNum] = strParam;
        workString_2[workNum] = strParam_2;

        AddWorkCount(1);
    }
    /**
     * Removes the front job by shifting every array left one slot. arraycopy reads GetWorkCount()
     * elements starting at index 1, so the count is first clamped to 9 to keep the read inside the
     * ten-slot arrays. With count 3, slots 1..3 move to 0..2 and the count becomes 2. Returns true
     * while jobs remain.
     */
    public synchronized boolean  DeleteFrontWork(){
        if (GetWorkCount() >= WORK_STACK_MAXNUM)
            SetWorkCount(WORK_STACK_MAXNUM-1);
        if (GetWorkCount() > 0)
        {
            System.arraycopy(workKind, 1, workKind,0,GetWorkCount());
            System.arraycopy(workParam, 1,workParam,0,GetWorkCount());
            System.arraycopy(workParam_2, 1,workParam_2,0,GetWorkCount());
            System.arraycopy(workParam_3, 1,workParam_3,0,GetWorkCount());
            System.arraycopy(workParam_4, 1,workParam_4,0,GetWorkCount());
            System.arraycopy(workParam_5, 1,workParam_5,0,GetWorkCount());
            System.arraycopy(workString, 1,workString,0,GetWorkCount());
            System.arraycopy(workString_2, 1,workString_2,0,GetWorkCount());


            AddWorkCount(-1);


        }
        // A negative count would make the next SetNetWork write to a negative index, so it is
        // pinned to zero.
        if (GetWorkCount() < 0) {
            SetWorkCount(0);
        }

        if (GetWorkCount() == 0) {
            return false;
        }
        else{
            return true;
        }
    }
    public synchronized void NetWorkStart(){
        // Starts only when the queued count is in bounds, the front job still passes CheckNetWork
        // and no worker runs. A front job that fails the check is not removed, so later calls
        // return here too until the queue is reset.
        if(GetWorkCount() <= 0 || GetWorkCount() >= WORK_STACK_MAXNUM)
        {
            return;
        }
        {
            if(CheckNetWork(workKind[0], workParam[0], workParam_2[0])==false)
                return;
        }

        if(GetNetRun() == 1){
            return;
        }

        // Connect sets bNetRun to 1 before the thread exists, so any NetWorkStart call in between
        // returns at the check above instead of starting a second worker.
        Connect();
        Thread th = new Process();
        th.start();

    }

    public void PrepareWork(){
        // Reads the kind at index GetWorkCount(), the first free slot after the queued jobs, not
        // the front job. Because CheckResoueceDownLoad returns true, the WORK_INIT_DATA branch
        // leaves the process unchanged.
        int workNum = GetWorkCount();
        switch(workKind[workNum])
        {
            case WORK_INIT_DATA:
                if(CheckResoueceDownLoad() == false){
                    SetProcess(WORK_INIT_PROC_PLATFORM);
                }

                break;
        }
    }
    public void ChangeProcess(int proc){
        // Each process change restarts at step 0 with tick reset, which the tick thresholds in
        // Update count from.
        SetProcess(proc);
        ChangeStep(0);
    }
    public void ChangeStep(int step){
        SetStep(step);
        tick = 0;
    }
    public void WorkComplete(){
        // Marks the run finished and successful and frees the running flag, without touching the
        // queue. In this class only Update calls it, after the init job's data stage waits out 60
        // ticks.
        SetComplete(1);
        SetSuccess(1);
        SetNetRun(0);
        SetWorkState(WORK_STATE_COMPLETE);
        Close();
    }
    public void WorkFail(int errorCode){
        // Like WorkComplete, but records bSuccess -1, the FAIL state and the given code.
        // NetworkFailMessage sets only the state and code.
        SetComplete(1);
        SetSuccess(-1);
        SetNetRun(0);
        SetWorkState(WORK_STATE_FAIL);
        SetError(errorCode);

        Close();
    }
    public boolean Input(int vkey){
        // Reports any nonzero key as handled, and no key is acted on.
        return vkey != 0;
    }

    public void DrawLoadingBar(int lx, int ly, int percent, int height, String key){
        return;
    }


    public void SetAfterMsgRequestTime(){
        // Schedules the next automatic poll 1,800,000 ms (30 minutes) from now.
        lastMessageRequestTime = ClbUtil.CurrentTimeMs() + 1800000;
    }
    public boolean CheckMsgRequestTime(){
        // When the deadline has passed, reschedules first, then queues a message-list and a
        // gift-list request on Applet.netManager.netData and starts them. Calling it more often
        // still polls at most once per 30 minutes, and it returns true only on the call that
        // triggered the poll.
        if(ClbUtil.CurrentTimeMs() >= lastMessageRequestTime)
        {
            SetAfterMsgRequestTime();
            Applet.netManager.netData.SetNetWork(WORK_MSGLIST_REQUST, 0,0,0,0,0);
            Applet.netManager.netData.SetNetWork(WORK_GIFTLIST_REQUEST, 0,0,0,0,0);
            Applet.netManager.netData.NetWorkStart();
            return true;
        }
        return false;
    }

    void NetworkFailMessage(int errCode){
        SetWorkState(WORK_STATE_FAIL);
        SetError(errCode);
    }

    public void Connect()
    {
        // Clears the previous outcome and claims the queue for a new worker. In this class it is
        // called only from NetWorkStart, just before the thread starts.
        SetComplete(0);
        SetSuccess(0);
        SetError(0);
        SetNetRun(1);
        SetWorkState(WORK_STATE_NONE);
    }
    /**
     * Worker thread that drains the queue front to back. It waits 200 ms, then for each job runs
     * requestNetWork, drops the job and pauses 100 ms. It re-reads the count on every pass, so
     * jobs queued meanwhile are served in the same run.
     */
    public class Process extends Thread{

        @Override
        public void run() {

            try{Thread.sleep(200);}catch(Exception e){e.printStackTrace();}

            try{

                while(GetWorkCount() > 0)
                {
                    // The result is not checked, so a failed job is dropped just like a successful
                    // one.
                    requestNetWork();

                    DeleteFrontWork();
                    Thread.sleep(100);
                }
            }catch(Exception e){
                // An exception here, such as an interrupted sleep, discards every remaining job
                // and records FAIL with error -2.
                SetWorkCount(0);
                NetworkFailMessage(-2);
            }finally{
                Close();
            }

            // Work queued as the loop ended stays queued and starts below, and a failure stays
            // readable until the next work begins.
            synchronized (NetRwData.this) {
                if (GetWorkCount() == 0 && GetWorkState() != WORK_STATE_FAIL)
                    init();
                SetNetRun(0);
                SetComplete(1);
            }
            NetWorkStart();

            Close();
        }
    }
    /**
     * jason network
     */
    public boolean	requestNetWork(){
        // 파라미터 설정부분
        sendLists.clear();
        if( workKind[0] >= WORK_RESOURCE_REQ )
        {
            int kind = workKind[0];
            kind++;
        }
        // Builds the form for the front job (slot 0), posts it and applies the reply. Kinds
        // without a case here return false with no network traffic, and notice kinds return true
        // once the post returns. Other replies are parsed and handed to ApplyNetWork, whose result
        // is returned; exceptions end as false.
        try
        {
            switch(workKind[0]){
                // 푸시등록
                case WORK_INIT_DATA:
                    // Refreshes push id, device id and language on Applet.userData, replacing each
                    // stored value only when the new one has at least 3 characters (2 for
                    // language), with kr mapped to ko. If the stored push id or id is still under
                    // 3 characters, nothing is posted. A null phone id or gcm id throws on
                    // length() and ends as false in the outer catch.
                    sendUrl = URLS[URL_USER];
                    String phoneId = Applet.mainApp.GetUniquePhoneId();
                    String localInfo = Applet.mainApp.GetLocationLanguage();
                    if( "ko".equals(localInfo) || "kr".equals(localInfo))
                        localInfo = "ko";

                    if(mainActivity.gcmId.length() > 2 )
                        Applet.userData.pushId = mainActivity.gcmId;
                    if(phoneId.length() > 2)
                        Applet.userData.id = phoneId;
                    if(localInfo != null && localInfo.length() > 1)
                        Applet.userData.lang = localInfo;

                    if(Applet.userData.pushId.length() < 3 || Applet.userData.id.length() < 3){
                        return false;
                    }

                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("pushid", Applet.userData.pushId));
                    sendLists.add(new redevilParam("pushyn", "Y"));
                    sendLists.add(new redevilParam("emailaddr", Applet.userData.id));
                    sendLists.add(new redevilParam("language", Applet.userData.lang));

                    break;

                // 메시지 리스트 요구
                case WORK_MSGLIST_REQUST:
                    // Message-list and gift-list requests post the same form (appid, type giftbox
                    // and the unique number as userid) to the same endpoint. They differ only in
                    // how ApplyNetWork treats the reply.
                    sendUrl = URLS[URL_GIFT_REQUEST];
                    sendLists.add(new redevilParam("appid",GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type","giftbox"));
                    sendLists.add(new redevilParam("userid",Integer.toString((int)(Applet.userData.GetUniqueNum()))));

                    break;

                // 선물 리스트 요구
                case WORK_GIFTLIST_REQUEST:
                    sendUrl = URLS[URL_GIFT_REQUEST];
                    sendLists.add(new redevilParam("appid",GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type","giftbox"));
                    sendLists.add(new redevilParam("userid",Integer.toString((int)(Applet.userData.GetUniqueNum()))));
                    break;


                // 게시판 요청
                case WORK_NOTICE_START	:
                case WORK_NOTICE_REQUEST:
                    // Notice requests always send language ko and overwrite Applet.userData.lang,
                    // which later requests then send as well.
                    Applet.userData.lang = "ko";
                    sendUrl = URLS[URL_NOTICE_REQUEST];
                    sendLists.add(new redevilParam("appid", GameNetConnect.AppID));
                    sendLists.add(new redevilParam("language", Applet.userData.lang));
                    break;

                // Gift 전부요청 요청
                case WORK_GIFTALL_REQUEST:
                    // Same form with type giftbox_all. ApplyNetWork tags these gifts with receive
                    // type 0 instead of 1.
                    sendUrl = URLS[URL_GIFT_REQUEST];
                    sendLists.add(new redevilParam("appid",GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type","giftbox_all"));
                    sendLists.add(new redevilParam("userid",Integer.toString((int)(Applet.userData.GetUniqueNum()))));
                    break;


                //선물 선택요구
                case WORK_GIFTLIST_ACCEPT:
                    // Accepts one gift by its server seq, which the caller stores in workParam_4.
                    // The same value is applied locally when the reply says ok.
                    sendUrl = URLS[URL_GIFT_ACCEPT];
                    sendLists.add(new redevilParam("appid",GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type","giftbox"));
                    sendLists.add(new redevilParam("userid",Integer.toString((int)(Applet.userData.GetUniqueNum()))));
                    sendLists.add(new redevilParam("seq",Integer.toString((int)(workParam_4[0]))));
                    break;

                //선물모두받기 요구
                case WORK_GIFTALL_ACCEPT:
                    // The giftbox_all variant still sends, and later applies, only the single seq
                    // in workParam_4.
                    sendUrl = URLS[URL_GIFT_ACCEPT];
                    sendLists.add(new redevilParam("appid",GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type","giftbox_all"));
                    sendLists.add(new redevilParam("userid",Integer.toString((int)(Applet.userData.GetUniqueNum()))));
                    sendLists.add(new redevilParam("seq",Integer.toString((int)(workParam_4[0]))));
                    break;

                //선물업데이트 요구
                case WORK_GIFT_UPDATE:
                    // Reports a gift change with the long parameters cut to int for giftkind,
                    // giftcnt and eventtype, and workString sent as giftetc. The reply's result is
                    // read but nothing is applied from it.
                    sendUrl = URLS[URL_GIFT_ACCEPT];
                    sendLists.add(new redevilParam("appid",GameNetConnect.AppID));
                    sendLists.add(new redevilParam("type","gift_update"));
                    sendLists.add(new redevilParam("userid",Integer.toString((int)(Applet.userData.GetUniqueNum()))));
                    sendLists.add(new redevilParam("giftkind",Integer.toString((int)(workParam[0]))));
                    sendLists.add(new redevilParam("giftcnt",Integer.toString((int)(workParam_2[0]))));
                    sendLists.add(new redevilParam("eventtype",Integer.toString((int)(workParam_3[0]))));
                    sendLists.add(new redevilParam("giftetc",workString[0]));
                    break;

                default :
                    return false;
            }
            // 요청보내기
            String reText = SendReceiveNetwork(); // 서버 데이터 수신
            // Notice replies are not parsed, so the job counts as done even when
            // SendReceiveNetwork returned an empty string after a failure.
            if(workKind[0] == WORK_NOTICE_REQUEST || workKind[0] == WORK_NOTICE_START)
            {
                return true;
            }
            // 파싱하기
            ArrayList result = null;
            // parse throws when the reply is not valid JSON or not a top-level array, because the
            // cast to ArrayList fails. result then stays null and the job returns false.
            try{ result = parse(reText);}catch(Exception e){e.printStackTrace();}
            // result 처리
            if(result != null){
                return	ApplyNetWork(result);
            }
        } catch (Exception e) {
            e.toString();
        }
        return false;
    }

    /**
     * Applies a parsed reply to shared game state according to the front job's kind. The reply is
     * a list of LinkedTreeMap entries whose values are cast to String, so a missing entry or a
     * JSON number where text is expected throws and is recorded as error -3. Every path returns
     * false.
     */
    public boolean ApplyNetWork(ArrayList result){
        try
        {
            switch(workKind[0]){

                case WORK_INIT_DATA:
                {
                    // Only ids above 1000 are accepted. A new id replaces the stored unique number
                    // and is saved with SaveFile(9, 0, 0), and registration is finished even when
                    // the id is unchanged. For example, user_id "1500" with 1500 already stored
                    // skips the save but still calls GcmRegistFinish.
                    LinkedTreeMap<?, ?> map = (LinkedTreeMap<?, ?>)result.get(0);
                    if(map.containsKey("user_id")){
                        String strVal = (String)map.get("user_id");
                        long mUserId = Integer.parseInt(strVal);
                        if( mUserId > 1000 )
                        {
                            if(mUserId != Applet.userData.GetUniqueNum())
                            {
                                Applet.userData.SetUniqueNum(mUserId);
                                Applet.SaveFile( 9, 0, 0 );
                            }
                            Applet.netManager.GcmRegistFinish();
                        }
                    }
                }

                    break;

                // Message-list replies are fetched but nothing is applied from them. Resource and
                // game-data kinds have no case in requestNetWork, so they never reach here.
                case WORK_MSGLIST_REQUST:

                    break;

                case WORK_RESOURCE_REQ:

                    break;

                case WORK_GAME_DATA_REQ:

                    break;


                case WORK_GIFTALL_REQUEST:
                case WORK_GIFTLIST_REQUEST:
                    // Entries are used only when the reply holds 1 to 999 of them. An empty list,
                    // or 1000 entries or more, leaves the gift box untouched and skips
                    // RefreshOrderServer as well.
                    int maxCnt = 1000;

                    boolean isGetAll  = workKind[0] == WORK_GIFTALL_REQUEST;
                    int recvType = isGetAll ? 0 : 1;

                    int giftCnt = result.size();
                    if(giftCnt > 0  && giftCnt < maxCnt)
                    {
                        String val="";

                        for( int i=0; i<giftCnt; i++ )
                        {
                            // Each field is parsed with its own fallback, so one bad number does
                            // not drop the others. seq defaults to -1, event_type to 1, gift_type
                            // to -1, gift_param to 0 and gift_value to -1.
                            LinkedTreeMap<?, ?> map = (LinkedTreeMap<?, ?>)result.get(i);

                            int order = -1;
                            val = (String)map.get("seq");
                            if(val!=null && val.length() > 0)
                            {
                                try{ order= Integer.parseInt(val);}catch( Exception error ){}
                            }

                            int eventtype = 1;
                            val = (String)map.get("event_type");
                            if(val!=null && val.length() > 0)
                            {
                                try{
                                    eventtype = Integer.parseInt(val);
                                    // Event types outside 0..7 fall back to 1, so "9" or "-2" both
                                    // become 1.
                                    if(eventtype<0 || eventtype >= 8)
                                        eventtype = 1;
                                }catch( Exception error ){
                                    eventtype = 1;
                                }
                            }

                            int addGift = -1;
                            val = (String)map.get("gift_type");
                            if(val!=null && val.length() > 0)
                            {
                                try{ addGift= Integer.parseInt(val);}catch( Exception error ){
                                    addGift = -1;
                                }
                            }


                            int param = 0;
                            val = (String)map.get("gift_param");
                            if(val!=null && val.length() > 0)
                            {
                                try{ param = Integer.parseInt(val);}catch( Exception error ){
                                    param = 0;
                                }
                            }

                            int param_2 = -1;
                            val = (String)map.get("gift_value");
                            if(val!=null && val.length() > 0)
                            {
                                try{ param_2 = Integer.parseInt(val);}catch( Exception error ){
                                    param_2 = -1;
                                }
                            }

                            // Kept as given, and null when the entry has no send_id.
                            String sendId = (String)map.get("send_id");


                            // An entry is added only with a seq of 0 or more, a gift type of 0..5
                            // and a value of 1..9,999,999; gift_param is not checked. For example,
                            // seq "12", gift_type "2", gift_value "500", event_type "9" is added
                            // with event type 1, while the same entry with gift_value "0" is
                            // skipped.
                            if(order >= 0 && addGift >= 0 && addGift<6 && param_2 > 0 && param_2 < 10000000)
                            {

                                // Each accepted gift is appended after the current server entries,
                                // and the order is rebuilt once after the loop.
                                int index = Applet.messageBox.gift.GetListServerCnt();
                                Applet.messageBox.gift.AddGiftServer(index, addGift, param, param_2, eventtype, order, recvType, sendId);

                            }


                        }
                        Applet.messageBox.gift.RefreshOrderServer();
                    }

                    break;

                case WORK_GIFTLIST_ACCEPT:
                case WORK_GIFTALL_ACCEPT:

                    // Only a result of exactly ok applies the gift whose seq was queued in
                    // workParam_4. Any other value, a missing result or an empty reply list leaves
                    // local gifts unchanged and records no error.
                    if(result.size()>0)
                    {
                        LinkedTreeMap<?, ?> map = (LinkedTreeMap<?, ?>)result.get(0);
                        String val = (String)map.get("result");
                        int valLen=0;
                        if(val!= null) valLen = val.length();
                        try{
                            if(valLen > 0)
                            {
                                if(val.equals(SUCCESS_CHK_STR)){
                                    Applet.messageBox.gift.ApplyServerGiftBySeq((int)(workParam_4[0]));
                                }
                            }
                        }catch(Exception e){}
                    }
                    break;
                case WORK_GIFT_UPDATE:
                    if(result.size()>0)
                    {
                        LinkedTreeMap<?, ?> map = (LinkedTreeMap<?, ?>)result.get(0);
                        String val = (String)map.get("result");
                    }
                    break;

            }// switch
        }catch( Exception error ){
            NetworkFailMessage(-3);
            return false;
        }



        return false;
    }

    public String SendReceiveNetwork(){
        // The setting bpanim.server (scheme, host and port) points the client at another game server.
        String server = System.getProperty("bpanim.server");
        // The replacement is written back into sendUrl, so after this call the field holds the
        // override address.
        if(server != null)
            sendUrl = sendUrl.replace("http://game-server.example", server);
        return SendReceiveNetwork(sendUrl, sendLists);
    }
    /**
     * Posts the parameters as a URL-encoded form and returns the response body as text. It returns
     * an empty string on any failure, including timeouts, and a null or empty list still sends an
     * empty form.
     */
    public String SendReceiveNetwork(String sendUrl, ArrayList<redevilParam> sendPrm){

        DefaultHttpClient defaultHttpClient = new DefaultHttpClient(); // HttpClient 생성
        try{
            // 객체 연결 설정 부분, 연결 타임아웃 , 읽기 타임아웃
            HttpPost httppost = new HttpPost(sendUrl); // 전송할 서버주소 지정, 데이터 전송은 POST방식으로 전송
            List<NameValuePair> postParameters = new ArrayList<NameValuePair>(); // 값 전달을 위한 postParameters 생성

            //http 로 파라메터 전달을 하도록해서 key, value으로 이루어진 복수의 값을 넣어 줄수있도록 파라메터를 생성함
            if(sendPrm != null && sendPrm.size() > 0){
                for(redevilParam param : sendPrm){
                    postParameters.add(new BasicNameValuePair(param.getKey(), param.getValue()));
                }
            }

            httppost.setEntity(new UrlEncodedFormEntity(postParameters)); //엔티티형으로 파라메터 변환을 실행함
            // 결과 수신 처리 부분

            // 연결 타임아웃 , 읽기 타임아웃 설정
            HttpParams httpParameters = defaultHttpClient.getParams();
            // Allows 5000 ms to connect and 5000 ms of read inactivity before execute throws and
            // the method returns an empty string.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
            HttpConnectionParams.setSoTimeout(httpParameters, 5000);

            HttpResponse response = defaultHttpClient.execute(httppost); // 값을 받아내기 위한 response 생성
            HttpEntity entity = response.getEntity(); //response에 값을 넣어서 가져옴 (HttpEntity을 생성하는 내용과 동일)
            return EntityUtils.toString(entity); // 문자열로 바꾸는 부분
        }
        catch (Exception e){ // 예외 처리
            e.printStackTrace();
            defaultHttpClient.getConnectionManager().shutdown();
        }
        return "";
    }

    // json parser
    public ArrayList	parse(String reText){
        // Gson maps a JSON array to an ArrayList, objects to LinkedTreeMap and numbers to Double,
        // which ApplyNetWork's casts depend on. Any other top-level value makes the ArrayList cast
        // throw.
        return (ArrayList) new Gson().fromJson(reText, Object.class);
    }


    //유틸
    public int ConvertIntFromFloatObject(Object obj)
    {
        // Converts through the object's text. A float-parsable string is truncated toward zero, so
        // "3.7" gives 3, "-2.5" gives -2 and a Gson Double printed as "5.0" gives 5. Null, empty
        // or unparsable input gives 0.
        if (obj != null) {


            text = obj.toString();
            if(text!= null && text.length() > 0)
            {
                try {
                    float value = Float.parseFloat(text);
                    return (int)value;
                }catch( Exception error ){}
            }
        }

        return 0;
    }
    public int ConvertIntFromObject(Object obj)
    {
        // Accepts only plain integer text. "5.0", as a Gson Double prints, gives 0 here, while the
        // float variant gives 5 for the same input.
        if (obj != null) {

            text = obj.toString();
            if(text!= null && text.length() > 0)
            {
                try {
                    return Integer.parseInt(text);
                }catch( Exception error ){}
            }
        }

        return 0;
    }


    public int Update(){
        // Advances tick on each call and, while the front job is WORK_INIT_DATA, steps its
        // process. Download waits until UpdateReourceDownLoad reports done, platform sets
        // platformLogin to 1 and moves on at once, and data waits for tick above 60 before
        // WorkComplete. From a fresh ChangeProcess, call 61 leaves download, call 62 passes
        // platform and call 123 completes.
        tick++;
        if(workKind[0] == WORK_INIT_DATA){
            switch(GetProcess()){
                case WORK_INIT_PROC_DOWNLOAD:
                {
                    if(UpdateReourceDownLoad() > 0)
                        ChangeProcess(WORK_INIT_PROC_PLATFORM);
                }
                break;
                case WORK_INIT_PROC_PLATFORM:
                    SetPlatformLogin(1);
                    ChangeProcess(WORK_INIT_PROC_DATA);
                    break;
                case WORK_INIT_PROC_DATA:
                    if(tick > 60)
                    {
                        WorkComplete();
                    }
                    break;
            }
        }

        // Returns 1 once more than 30 calls have passed since the last process or step change, and
        // 0 before that.
        if(tick > 30)
            return 1;
        return 0;
    }

    public boolean	CheckResoueceDownLoad(){
        return true;
    }

    /**
     * Reports done once tick passes 60 in the current stage; no download happens here.
     */
    public int	UpdateReourceDownLoad(){
        if(tick > 60)
            return 1;
        return 0;
    }

    /**
     * Each status int below is stored packed with Applet.testValue through ClbUtil and unpacked on
     * read, so the field never holds the plain value. The Add helpers unpack, add and repack.
     */
    public int	GetPlatformLogin(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, platformLogin);
    }
    public void	SetPlatformLogin(int value){
        platformLogin = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void	AddPlatformLogin(int value){
        SetPlatformLogin(GetPlatformLogin() + value);
    }

    public int	GetProcess(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, process);
    }
    public void	SetProcess(int value){
        process = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void	AddProcess(int value){
        SetProcess(GetProcess() + value);
    }


    public int	GetStep(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, step);
    }
    public void	SetStep(int value){
        step = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void	AddStep(int value){
        SetStep(GetStep() + value);
    }


    public int	GetWorkState(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, workState);
    }
    public void	SetWorkState(int value){
        workState = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    /**
     * Read by both the caller's thread and the worker. SetNetWork and DeleteFrontWork change it
     * under the object lock.
     */
    public int	GetWorkCount(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, workCount);
    }
    public void	SetWorkCount(int value){
        workCount = ClbUtil.PackValueCipher(Applet.testValue, value);
    }
    public void	AddWorkCount(int value){
        SetWorkCount(GetWorkCount() + value);
    }

    public int	GetSuccess(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bSuccess);
    }
    public void	SetSuccess(int value){
        bSuccess = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public int	GetComplete(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bComplete);
    }
    public void	SetComplete(int value){
        bComplete = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public int	GetError(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bError);
    }
    public void	SetError(int value){
        bError = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    /**
     * NetWorkStart checks this to avoid starting a second worker. Connect sets it to 1, and the
     * worker's final block, WorkComplete, WorkFail and init set it back to 0.
     */
    public int	GetNetRun(){
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bNetRun);
    }
    public void	SetNetRun(int value){
        bNetRun = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

}
