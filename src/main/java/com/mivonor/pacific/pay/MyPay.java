/*
 * Routes in-app purchases for the game through the mm.purchasesdk Purchase SDK and applies what
 * was bought to the saved player data behind Share. Callers first run init, then one of the buy
 * methods, which records the chosen item array in currentToBuy before ordering. The SDK reports
 * back through the single buyCallback listener, whose result code chooses between succeedBuy and
 * failBuy. Both dispatch on currentToBuy to grant gold, gift-pack counts or props and to show a
 * toast, then call reSet. buyProps skips the SDK and pays a flat gold price from the stored
 * balance instead.
 */
package com.mivonor.pacific.pay;

import android.util.Log;
import android.widget.Toast;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * Instances come only from getInstance, so the item in flight and the SDK handle are shared by
 * every caller.
 */
public class MyPay {
	/**
	 * Set only by init; every toast, Share call and scene refresh that uses it fails until init
	 * has run.
	 */
	private MyGame mContext;
	
	private static MyPay Instance;
	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static MyPay getInstance(){
		if(Instance == null){
			Log.d("tag", "新建Mypay");
			Instance = new MyPay();
		}
		return Instance;
	}
	/**
	 * Gold granted together with each gift pack, read by succeedBuy; Pay_001yuan1 adds 10 gold
	 * plus one gift-pack count.
	 */
	public static final int gold_001yuan1 = 10;
	public static final int gold_001yuan2 = 20;
	public static final int gold_001yuan3 = 30;
	public static final int gold_001yuan4 = 40;
	public static final int gold_001yuan5 = 400;
	public static final int gold_001yuan6 = 450;
	public static final int gold_001yuan7 = 500;
	public static final int gold_001yuan8 = 550;
	
	/**
	 * Holds the array reference of the item being bought between ordering and the callback. The
	 * succeedBuy and failBuy chains compare with equals, which for arrays is identity, so only the
	 * static arrays themselves match, not copies with the same contents.
	 */
	private String currentToBuy[];
	
	private static final String APPID = "YOUR_APP_ID";
	private static  final String APPKEY = "YOUR_APP_KEY";
	private static boolean isTest = false;//测试模式：不走真实支付，直接按成功处理
	
	/**
	 * Each item array holds the SDK item code at index 0, passed to order, and the display name at
	 * index 1, used in toasts.
	 */
	public static final String Pay_1yuan[] = {"30000903556601","600金币"};
	public static final String Pay_2yuan[] = {"30000903556602","1500金币"};
	public static final String Pay_4yuan[] = {"30000903556603","4000金币"};
	public static final String Pay_5yuan[] = {"30000903556604","5000金币"};
	public static final String Pay_6yuan[] = {"30000903556605","9000金币"};
	public static final String Pay_8yuan[] = {"30000903556606","14000金币"};
	public static final String Pay_10yuan[] = {"30000903556607","20000金币"};
	public static final String Pay_001yuan1[] = {"30000903556608","礼包1"};
	public static final String Pay_001yuan2[] = {"30000903556609","礼包2"};
	public static final String Pay_001yuan3[] = {"30000903556610","礼包3"};
	public static final String Pay_001yuan4[] = {"30000903556611","礼包4"};
	public static final String Pay_001yuan5[] = {"30000903556612","礼包5"};
	public static final String Pay_001yuan6[] = {"30000903556613","礼包6"};
	public static final String Pay_001yuan7[] = {"30000903556614","礼包7"};
	public static final String Pay_001yuan8[] = {"30000903556615","礼包8"};
	public static final String Pay_bomb3[] = {"005","3枚炸弹"};
	public static final String Pay_life3[] = {"006","1条生命"};
	public static final String Pay_blood3[] = {"007","3枚血包"};
	public static final String Pay_game[] = {"008","完成版游戏"};
	public static final String Pay_oilTwo[] = {"002","购买2000L汽油"};
	public static final String Pay_oilSix[] = {"004","购买10000L汽油"};
	private Purchase purchase;
	
	
	
	/**
	 * Must run before any purchase, because it sets both mContext and purchase.
	 */
	public void init(MyGame c){
			mContext = c;
			purchase = Purchase.getInstance();
			// setAppInfo and init sit in separate try blocks, so a failure in the first still lets
			// the SDK init run; both failures are only printed.
			try {
				purchase.setAppInfo(APPID,APPKEY);
			} catch (Exception e2) {
			
				e2.printStackTrace();
			}
			try {
				purchase.init(c, buyCallback);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
	}
	
	
	//购买金币
	public void buyGold(final String cToBuy[]){
		// Must be stored before buy, because in test mode buy calls succeedBuy at once and the SDK
		// callback also reads this field.
		currentToBuy = cToBuy;
		buy(cToBuy[0],cToBuy[1],buyCallback);
	}
	//购买地图
	public void buyMap(){
		currentToBuy = Pay_game;
		buy(Pay_game[0],Pay_game[1],buyCallback);
	}
	//购买道具（用金币兑换）
	public void buyProps(final int propsId,int num){
		// Only ids 11, 12, 13 and 15 lead to a purchase; any other id returns without touching
		// gold or state.
		if(propsId == 11){
			currentToBuy = Pay_blood3;
		}
		else if(propsId == 12){
			currentToBuy = Pay_bomb3;
		}
		else if(propsId == 13){
			currentToBuy = Pay_life3;
		}
		else if(propsId == 15){
			currentToBuy = Pay_game;
		}
		else
			return;
		// Goes through buyProps2 rather than buy, so these items cost gold and never reach the
		// SDK.
		buyProps2();
	}
	private void buyProps2()
	{
		
		int gold = Share.getGold(mContext);
		// The price is a flat 600 gold whatever item was chosen. Example: 1000 gold leaves 400,
		// which is saved before succeedBuy grants the item; 500 gold gives -100, nothing is saved
		// and only the toast appears.
		int lateGold = gold - 600;
		if(lateGold >= 0){
			Share.setGold(mContext,lateGold);
			succeedBuy();
		}else{
			// On this path currentToBuy keeps the chosen item, because reSet runs only inside
			// succeedBuy and failBuy.
			Toast.makeText(mContext,"您的金币不足，请及时充值", Toast.LENGTH_SHORT).show();
		}
		// The HUD refresh runs after either outcome, but only while a game scene exists.
		if(mContext.getGameScene()!=null)
			mContext.getGameScene().getMyHUD().refreshGold();
		
	}
	
	//增加金币
		private void addGold(int addNum){
			// Reads and writes through MyGame.getInstance() rather than mContext. Example: 1000
			// stored gold plus 600 saves 1600, then refreshes the shop and HUD if they are open.
			int oldGold = Share.getGold(MyGame.getInstance());
			int newGold = oldGold + addNum;
			Share.setGold(MyGame.getInstance(),newGold);
			if(MyGame.getInstance().getShopScene()!= null)
				MyGame.getInstance().getShopScene().freshProp();
			if(mContext.getGameScene()!=null)
				mContext.getGameScene().getMyHUD().refreshGold();
		}
		//增加道具
		private void addProps(int propId,int num){
			float oldNum = Share.getProps(MyGame.getInstance(),propId);
			// Prop counts are stored as floats, so the integer amount is widened before it is
			// added.
			float newNum = oldNum+num;
			Share.setProps(MyGame.getInstance(),propId,newNum);
			if(MyGame.getInstance().getShopScene()!= null)
				MyGame.getInstance().getShopScene().freshProp();
		}
	
	/**
	 * The same listener is given to purchase.init and to every order, so all results arrive here;
	 * only onInitFinish and onBillingFinish do anything.
	 */
	private OnPurchaseListener buyCallback = new OnPurchaseListener() {

		@Override
		public void onInitFinish(int code) {
			// getReason turns the numeric status into readable text for the log.
			Log.d("TAG", "Init finish, status code = " + code+"初始化结果："+Purchase.getReason(code));
		}
		

		
		/**
		 * 购买结束回调，按 code 判断交易结果。
		 * 
		 * code:计费请求结果码
		 */
		@Override
		public void onBillingFinish(int code, HashMap arg1) {		
			
			// Only codes 102, 104 and 1001 count as success; every other code, and the map in
			// arg1, leads to the failure path without being read.
			if(code == 102 || code == 104||code==1001){//交易成功
				succeedBuy();				
				
			}else{//交易失败
				failBuy();
			}
			
			
		}

		@Override
		public void onAfterApply() {
					
		}

		@Override
		public void onAfterDownload() {
					
		}

		@Override
		public void onBeforeApply() {
					
		}

		@Override
		public void onBeforeDownload() {
					
		}

		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {
					
		}

		@Override
		public void onUnsubscribeFinish(int arg0) {
					
		}

	};
	
	private void failBuy(){
		
		// Only shows which item failed; nothing is granted or refunded, and reset follows whether
		// or not any branch matched.
		if(currentToBuy.equals(Pay_1yuan)){
		    Toast.makeText(mContext, "购买"+Pay_1yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_2yuan)){
			 Toast.makeText(mContext, "购买"+Pay_2yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_4yuan)){
			 Toast.makeText(mContext, "购买"+Pay_4yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan1)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan1[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan2)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan2[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan3)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan3[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan4)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan4[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan5)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan5[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan6)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan6[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan7)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan7[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_001yuan8)){
			 Toast.makeText(mContext, "购买"+Pay_001yuan8[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_5yuan)){
			 Toast.makeText(mContext, "购买"+Pay_5yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_6yuan)){
			 Toast.makeText(mContext, "购买"+Pay_6yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_8yuan)){
			 Toast.makeText(mContext, "购买"+Pay_8yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}else if(currentToBuy.equals(Pay_10yuan)){
			 Toast.makeText(mContext, "购买"+Pay_10yuan[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		else if(currentToBuy.equals(Pay_bomb3)){
			 Toast.makeText(mContext, "购买"+Pay_bomb3[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		else if(currentToBuy.equals(Pay_life3)){
			 Toast.makeText(mContext, "购买"+Pay_life3[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		else if(currentToBuy.equals(Pay_blood3)){
			 Toast.makeText(mContext, "购买"+Pay_blood3[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		else if(currentToBuy.equals(Pay_game)){
			 Toast.makeText(mContext, "购买"+Pay_game[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		else if(currentToBuy.equals(Pay_oilTwo)){
			 Toast.makeText(mContext, "购买"+Pay_oilTwo[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		else if(currentToBuy.equals(Pay_oilSix)){
			 Toast.makeText(mContext, "购买"+Pay_oilSix[1]+"失败", Toast.LENGTH_SHORT).show();
		}
		// Clears the pending item, so a late or repeated callback matches no branch.
		reSet();
	}
	
	 private void succeedBuy(){
			// Each branch grants its reward before the toast. Any array not listed, including the
			// reset placeholder, grants nothing and only reaches reSet.
			if(currentToBuy.equals(Pay_1yuan)){
				addGold(600);
			    Toast.makeText(mContext, "成功购买"+Pay_1yuan[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_2yuan)){
				addGold(1500);
			    Toast.makeText(mContext, "成功购买"+Pay_2yuan[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan1)){
				addGold(gold_001yuan1);
				// Gift packs also add one to the stored Libao counter; a count of 2 becomes 3.
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan1[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan2)){
				addGold(gold_001yuan2);
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan2[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan3)){
				addGold(gold_001yuan3);
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan3[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan4)){
				addGold(gold_001yuan4);
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan4[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan5)){
				addGold(gold_001yuan5);
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan5[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan6)){
				addGold(gold_001yuan6);
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan6[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan7)){
				addGold(gold_001yuan7);
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan7[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_001yuan8)){
				addGold(gold_001yuan8);
				int num = Share.getLibao(mContext);
				Share.setLibao(mContext,num+1);
			    Toast.makeText(mContext, "成功购买"+Pay_001yuan8[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_4yuan)){
				addGold(4000);
			    Toast.makeText(mContext, "成功购买"+Pay_4yuan[1], Toast.LENGTH_SHORT).show();
			}else if(currentToBuy.equals(Pay_5yuan)){
				addGold(5000);
			    Toast.makeText(mContext, "成功购买"+Pay_5yuan[1], Toast.LENGTH_SHORT).show();
			}else if(currentToBuy.equals(Pay_6yuan)){
				addGold(9000);
			    Toast.makeText(mContext, "成功购买"+Pay_6yuan[1], Toast.LENGTH_SHORT).show();
			}else if(currentToBuy.equals(Pay_8yuan)){
				addGold(14000);
			    Toast.makeText(mContext, "成功购买"+Pay_8yuan[1], Toast.LENGTH_SHORT).show();
			}else if(currentToBuy.equals(Pay_10yuan)){
				addGold(20000);
			    Toast.makeText(mContext, "成功购买"+Pay_10yuan[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_bomb3)){
				addProps(12,3);
			    Toast.makeText(mContext, "成功购买"+Pay_bomb3[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_life3)){
				addProps(13,1);
			    Toast.makeText(mContext, "成功购买"+Pay_life3[1], Toast.LENGTH_SHORT).show();
			    // When the life was bought during play (buyInGame), the revive prompt is hidden,
			    // the role is restored and the flag is cleared so the revive does not run twice.
			    if(mContext.getGameScene()!=null&&mContext.getGameScene().getRole().buyInGame){
			    	mContext.getGameScene().getMyHUD().unDisplayRevive();
			    	mContext.getGameScene().getRole().callRole();
			    	mContext.getGameScene().getRole().buyInGame=false;
			    }
			    
			}
			else if(currentToBuy.equals(Pay_blood3)){
				addProps(11,3);
			    Toast.makeText(mContext, "成功购买"+Pay_blood3[1], Toast.LENGTH_SHORT).show();
			}
			else if(currentToBuy.equals(Pay_game)){
				// Saves the unlock first, then updates the running scene; this branch relies on a
				// game scene being present.
				Share.setActivity(mContext,true);
				mContext.getGameScene().setActivity(true);
				mContext.getGameScene().getMyHUD().unDisplayActivity();
				mContext.getGameScene().goonGame();
			    Toast.makeText(mContext, "成功购买"+Pay_game[1], Toast.LENGTH_SHORT).show();
			}
			reSet();
		}
	
	/**
	 * itemName is accepted but not used; only itemId reaches the SDK.
	 */
	private void buy(String itemId,String itemName,OnPurchaseListener
			orangePaymentCallback) {
			// isTest picks the path at once: succeedBuy runs on the calling thread, otherwise the
			// result arrives later through the listener.
			if(isTest)
				succeedBuy();
			else
				purchase.order(mContext,itemId,orangePaymentCallback);
    }
	private void reSet() {
		// This new array equals none of the static item arrays, so both dispatch chains fall
		// through until the next buy sets a real item.
		currentToBuy = new String[] {"0","购买失败"};
	}
}
