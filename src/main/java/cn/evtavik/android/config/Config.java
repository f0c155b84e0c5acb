/*
 * Builds every backend endpoint URL once, in the static block at the end, and exposes each as a
 * public static field that other code reads. The block first picks base addresses through a
 * switch, then lets a JVM system property replace them. It then joins each base with a fixed path.
 * Most URLs hang off peizhiurl. wxfuwuhao and the goods_ ones use newwxfuwuhaourl instead. The
 * bases must be settled before any concatenation, so the switch and the override come first. All
 * fields stay mutable, so any later assignment elsewhere changes what every reader sees.
 */
package cn.evtavik.android.config;

public class Config {
	/**
	 * Starts at 2, and cases 3, 4 and 5 of the switch set it to 2 again, so after class
	 * initialization it holds 2 unless other code assigns it.
	 */
	public static int environment=2;
	
	
	
	/**
	 * These null initializers run before the static block because Java runs static initializers in
	 * textual order; if the block were moved above the declarations, these would reset its results
	 * to null.
	 */
	public static String getcode = null;//获取验证码 +
	public static String peizhiurl = null;//配置地址
	public static String passlogin = null;//密码登录
	public static String codelogin = null;//验证码登录
	public static String appregister = null;//注册
	public static String findpassworld = null;//忘记密码
	public static String searchlist = null;//搜索按钮点击
	public static String directbind = null;//直接绑定银行卡
	public static String getbaofuorder = null;//获取宝付现场订单号
	public static String appmsglist = null;//获取app消息列表
	public static String detailusermsg = null;//查看消息详情
	public static String getbanner = null;//获取banner图片
	public static String readappmessage = null;//获取消息
	public static String bankcardlist = null;//获取银行卡列表
	public static String order=null;
	public static String getorder=null;
	public static String getorderstatus=null;
	public static String gethomelist = null;
	public static String gethistorysalesfigures=null;
	public static String getorderlist=null;
	public static String getunderclassorderlist=null;
	public static String getorderinfo=null;
	public static String getqrcode=null;
	public static String getinfo=null;
	public static String uploadimage=null;
	public static String updateuserinfo=null;
	public static String underclasssalesfigures=null;
	public static String underbusinesslist=null;
	public static String underclasscount=null;
	public static String modifypassword=null;
	public static String lunbolist=null;
	public static String updateversion=null;
	public static String addbussinessmanager=null;
	public static String getbussinessmanagerlis=null;
	public static String newupdatecredit=null;
	public static String newcreditinfo=null;
	public static String getbrand=null;
	public static String getcarseries=null;
	public static String getcarversion=null;
	public static String deletebussinessmanage=null;
	public static String getrejectorderlist=null;
	/**
	 * Set only inside the switch, not derived from peizhiurl, so the system property override
	 * below leaves it unchanged.
	 */
	public static String webviewurl=null;
	public static String keywordsearch=null;
	public static String wxfuwuhao=null;
	/**
	 * Second base address, set only by cases 4 and 5 and by the system property override; the
	 * wxfuwuhao and goods_ URLs are built from it.
	 */
	public static String newwxfuwuhaourl=null;
	public static String transferconfirm=null;
	public static String carinfo=null;
	public static String finalconfirm=null;
	public static String viewcontract=null;
	public static String getfinish_orderlist=null;
	public static String managerinfo=null;
	public static String updatemanager=null;
	public static String customerinfo=null;
	public static String customerdetail=null;
	public static String managerassign=null;
	public static String assign=null;
	public static String followcomment=null;
	public static String addfollowcomment=null;
	//心愿单中搜索车辆
	public static String likecar_getbrand=null;
	public static String likecar_getcarseries=null;
	public static String likecar_getcarversion=null;
	//货源中根据车辆信息搜索该类型车辆
	public static String goods_getcarbrand=null;
	public static String goods_carseries=null;
	public static String goods_carversion=null;
	
	public static String checkuserinfo=null;
	//分享
	public static String invitelist=null;
	public static String invitegift=null;
	public static String remindmsg=null;
	//客户管理
	public static String managerbusinesslist=null;
	public static String deletemanager=null;
	public static String unassignbussinesslist=null;
	public static String addmanagerbussiness=null;
	
	
	/**
	 * Runs once, when Config is first initialized; later changes to the bases do not rebuild the
	 * URL fields.
	 */
	static
	{
		
		// 当前使用的服务器环境
		switch(4){
		case 2:
			peizhiurl="http://192.168.6.140:3960";
			webviewurl = "http://192.168.6.140:9261/new_clientele.html";
			break;
		case 3:
			environment=2;	
			
			peizhiurl="http://192.168.6.50:82";
			webviewurl = "http://192.168.6.140:9261/new_clientele.html";
			break;
		case 4:
			peizhiurl="https://business.dealer-app.example";
			environment=2;	
			webviewurl = "https://wx.dealer-app.example/businessH53/new_clientele.html";
			newwxfuwuhaourl = "https://wx.dealer-app.example";
			break;
		case 5:
			environment=2;	
			peizhiurl="http://business2.dealer-app.example";
			webviewurl = "https://wx2.dealer-app.example/businessH52/new_clientele.html";
			newwxfuwuhaourl = "http://wx2.dealer-app.example";
			break;
			
		}
		// Replaces both bases with one value, for example a local server. The property must be set
		// before Config is first touched, because the block never runs again.
		if (System.getProperty("peizhiurl") != null) {//指向本机的服务
			peizhiurl = newwxfuwuhaourl = System.getProperty("peizhiurl");
		}

		order = peizhiurl + "/sale/application";//申请公对公账号 
		// Ends with the query key, so callers append the phone number directly, for example
		// getcode + number.
		getcode =peizhiurl +  "/sale/getverifycode?phone_number="; //获取验证码
		passlogin = peizhiurl + "/user/loginbypsw";// 密码登录 
		codelogin = peizhiurl + "/user/loginbyvfycode";//验证码登录 
		getorder=peizhiurl+"/user/orderstatus";//查看各环节完成情况 
		getorderstatus=peizhiurl+"/user/orderstatusdetail";//查看各环节详细信息 
		getinfo=peizhiurl+"/sale/supplyinfo";//审核时需要的信息 
		uploadimage=peizhiurl+"/sale/fileupload";//上传图片 
		updateuserinfo=peizhiurl+"/sale/updateuserinfo";///更新用户基本信息 
		appregister = peizhiurl + "/user/appregister";//用户注册 
		
		findpassworld = peizhiurl +"/user/forgetpassword";//忘记密码 
		searchlist = peizhiurl + "/user/vehiclelist";//搜索按钮点击
		directbind = peizhiurl + "/user/directbind";//直接绑定银行卡
		getbaofuorder = peizhiurl + "/user/readypay";//获取宝付现场订单号
		appmsglist = peizhiurl + "/user/appmsglist";//获取app消息列表
		detailusermsg = peizhiurl + "/user/usermsg";//查看消息详情
		getbanner = peizhiurl + "/user/carousel";//获取banner图片
		readappmessage = peizhiurl + "/user/readappmessage";//获取消息
		bankcardlist = peizhiurl + "/user/bankcard";//获取银行卡列表
		gethomelist = peizhiurl + "/order/salesfigures";//获取首页统计数据
		gethistorysalesfigures = peizhiurl + "/order/historysalesfigures";//获取历史销售额

		getorderlist=peizhiurl+"/order/Getorderlist";//获取订单列表
		getunderclassorderlist=peizhiurl+"/order/Underclassorderlist";//获取下级商家订单

		getorderinfo=peizhiurl+"/sale/orderinfo";//租客完善信息页面初始化
		getqrcode=peizhiurl+"/user/Getqrcode";//获取二维码图片链接

		updateuserinfo=peizhiurl+"/sale/updateuserinfo";//更新用户信息
		underclasssalesfigures=peizhiurl+"/Underclass/Underclasssalesfigures";//获取下级商家销售额等数据
		underbusinesslist=peizhiurl+"/Underclass/Underbusinesslist";//获取下级商家列表
		underclasscount=peizhiurl+"/Underclass/Underclasscount";//获取下级人数
		modifypassword=peizhiurl+"/user/modifypassword";//修改密码
		
		lunbolist = peizhiurl + "/goods/lunbolist";//获取轮播图list
		
		updateversion = peizhiurl + "/user/updateversion";//升级
		updateuserinfo=peizhiurl+"/sale/updateuserinfo";//更新用户信息
		//新建销售
		addbussinessmanager=peizhiurl+"/Manager/Addbussinessmanager?";
		//销售列表
		getbussinessmanagerlis=peizhiurl+"/Manager/Getbussinessmanagerlist?";
		//授信界面
		newupdatecredit=peizhiurl+"/sale/updatecredit";
		//新授信信息
		newcreditinfo=peizhiurl+"/sale/creditinfo";
		getbrand=peizhiurl+"/user/getbrand";
		getcarversion=peizhiurl+"/user/getcarversion";
		getcarseries=peizhiurl+"/user/getcarseries";
		//删除销售
		
		deletebussinessmanage=peizhiurl+"/manager/Deletebussinessmanager?";
		//获取拒绝订单
		getrejectorderlist=peizhiurl+"/order/Getrejectorderlist";
		
		
		//获取已完成订单
		getfinish_orderlist=peizhiurl+"/order/getinrentorderlist";
		
		keywordsearch=peizhiurl+"/amend/keywordsearch";
		//获取服务号URL
		wxfuwuhao=newwxfuwuhaourl+"/auth2/returnurl";
		goods_getcarbrand=newwxfuwuhaourl+"/goods/getcarbrand";
		goods_carseries=newwxfuwuhaourl+"/goods/carseries";
		goods_carversion=newwxfuwuhaourl+"/goods/carversion";
		
		
		//转交
		transferconfirm=peizhiurl+"/order/transferconfirm";
		//cheliangxinxi
		carinfo=peizhiurl+"/order/carinfo?order_id=";
		// query_orderid_jiaoche
		finalconfirm=peizhiurl+"/order/finalconfirm?order_id=";
		//电子合同接口
		viewcontract=peizhiurl+"/contract/viewcontract";
		
		
		managerinfo=peizhiurl+"/manager/managerinfo";
		updatemanager=peizhiurl+"/manager/updatemanager";
		customerinfo=peizhiurl+"/customer/customerinfo";
		customerdetail=peizhiurl+"/customer/customerdetail";
		managerassign=peizhiurl+"/customer/managerassign";
		assign=peizhiurl+"/customer/assign";
		followcomment=peizhiurl+"/customer/followcomment";
		addfollowcomment=peizhiurl+"/customer/addfollowcomment";
		
		//心愿单
		likecar_getbrand = peizhiurl+"/user/getbrand";
		likecar_getcarseries = peizhiurl+"/user/getcarseries";
		likecar_getcarversion = peizhiurl+"/user/getcarversion";
		checkuserinfo=peizhiurl+"/auth2/checkuserinfo";
		
		invitelist=peizhiurl+"/activity/invitelist";//邀请列表
		invitegift=peizhiurl+"/activity/invitegift";
		
		remindmsg=peizhiurl+"/customer/remindmsg";
		managerbusinesslist	=peizhiurl+"/manager/managerbusinesslist";
		deletemanager	=peizhiurl+"/manager/deletemanagerbussiness";
		unassignbussinesslist = peizhiurl+"/manager/unassignbussinesslist";
		addmanagerbussiness  = peizhiurl+"/manager/addmanagerbussiness";

	}
	
	
}
