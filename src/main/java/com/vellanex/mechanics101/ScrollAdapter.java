/*
 * Builds the item views for a list of lesson entries and sends each tap to the matching activity.
 * It picks one of several layouts by device kind, screen size and the current module's entry
 * count. State comes from the application object (entry labels, image names, module index, tablet
 * flag, network status) and two preference stores: an encrypted per-user store for progress and a
 * plain "subscription" store. getView labels each entry, loads its drawable and rings it green or
 * gray through getRoundedCornerBitmap according to stored completion flags. Positions at or past
 * the entry count become a completion entry, which opens a congratulation screen only when the
 * module's stored percentage is at least 99.
 */
package com.vellanex.mechanics101;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The three listener interfaces are implemented with empty bodies; taps are handled by the click
 * listener each getView call attaches to its view.
 */
public class ScrollAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener,AdapterView.OnItemClickListener
{
	/**
	 * Static, so every instance shares it and the last constructed adapter decides its value; the
	 * static getRoundedCornerBitmap reads it to pick the ring's stroke width.
	 */
	private static boolean istablet;
	private static final String TAG = ScrollAdapter.class.getSimpleName();  
	/** The scroll views. */
	private List<MyBean> scrollViews;
	/**
	 * Used for inflating layouts, looking up resources, showing toasts and starting every activity
	 * the click handler opens.
	 */
	Context cont;

	private GlobalApplicationClass gas;
	/**
	 * Drawable names per entry, read by position in getView and by view id in the click handler,
	 * so both indexes must stay within this list.
	 */
	private ArrayList<String> imagenamelocal;
	/**
	 * Entry labels, indexed the same way as the image names; the click handler compares them
	 * against "Quiz", "Tutorial" and "FlashCard".
	 */
	private ArrayList<String> TextArrayforOuterHalfCircleLocal;
	/**
	 * Encrypted store named "sharedPreferences_" plus the package name; it holds the per-user
	 * completion flags, module percentages and per-module entry lengths read below.
	 */
	private SharedPreferences sharedPreferences;
	/**
	 * Read once at construction with an empty default, so a key saved later is not seen by this
	 * adapter until it is rebuilt.
	 */
	private String userKey;
	/**
	 * Plain private store named "subscription"; only its "goslaes_subcription" flag decides
	 * whether taps outside the first entry of the first module go through.
	 */
	private SharedPreferences sp;
	SharedPreferences.Editor e,editor;
	/**
	 * Instantiates a new scroll adapter.
	 * 
	 * @param scrollViews
	 *            the scroll views
	 * @param ctx
	 *            the context
	 */
	public ScrollAdapter(List<MyBean> scrollViews, Context ctx)
	{
		// The list is held by reference, so getCount and getItem reflect whatever the caller's
		// list holds at the time of the call.
		this.scrollViews = scrollViews;
		this.cont = ctx;

		// The cast requires the application class to be GlobalApplicationClass; any other
		// application object throws ClassCastException here.
		gas=(GlobalApplicationClass)cont.getApplicationContext();
		istablet=gas.isTablet();
		Log.e("Tag..", "gas.getInnerlengthOfTextArrayforOuterHalfCircle() scrollViews "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+scrollViews.size());
		// These lists are fetched once here, while getView and the click handler still ask the
		// application object for the entry count on every call.
		TextArrayforOuterHalfCircleLocal=gas.getInnerTextArrayforOuterHalfCircle();
		this.imagenamelocal = gas.getImagename();
		sharedPreferences=new SecurePreferences(cont, "sharedPreferences_" + cont.getPackageName());
		editor=sharedPreferences.edit();
		userKey=sharedPreferences.getString("user_key", "");

		sp=cont.getSharedPreferences("subscription", Context.MODE_PRIVATE);
		e=sp.edit();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount()
	{
		// The row count comes from the bean list, not from the application's entry count; rows
		// past that entry count are the ones turned into the completion entry.
		return scrollViews.size();
	}
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public MyBean getItem(int i)
	{
		return scrollViews.get(i);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(final int i)
	{
		// The position doubles as the id, so ids are stable only while the list order does not
		// change.
		return i;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int i, View view, ViewGroup viewgroup)
	{
		// The recycled view argument is not consulted; each call inflates a new layout and returns
		// the view found inside it.
		LayoutInflater inflater = (LayoutInflater) cont
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		MyView currentView = null;

		// Tablets under 9 inches use the _smalltab layouts, larger tablets the plain ones, and
		// phones the _slab ones; within each, more than 3 entries uses the full layout, 3 and 2
		// use their own, and anything else falls back to the full one.
		if (gas.isTablet()) 
		{

			if (gas.getScreenInches()  < 9) 
			{
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle()	> 3)
				{
					currentView =(MyView) inflater.inflate(R.layout.custom_smalltab,viewgroup, false).findViewById(R.id.myv) ;
				} 
				else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle()	== 3)
				{
					currentView =(MyView) inflater.inflate(R.layout.customforthree_smalltab, viewgroup,false).findViewById(R.id.myv3) ;
				} 
				else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle()	== 2) 
				{
					currentView =(MyView) inflater.inflate(R.layout.customfortwo_smalltab,	viewgroup, false).findViewById(R.id.myv2) ;
				} 
				else 
				{
					currentView =(MyView) inflater.inflate(R.layout.custom_smalltab,	viewgroup, false).findViewById(R.id.myv);
				}
			} else 
			{
				if (gas.getInnerlengthOfTextArrayforOuterHalfCircle()	> 3) 
				{
					currentView =(MyView) inflater.inflate(R.layout.custom,viewgroup, false).findViewById(R.id.myv) ;
				} 
				else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle()	== 3) 
				{
					currentView =(MyView) inflater.inflate(R.layout.customforthree,	viewgroup, false).findViewById(R.id.myv3);
				} 
				else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle()	== 2)
				{
					currentView =(MyView) inflater.inflate(R.layout.customfortwo,	viewgroup, false).findViewById(R.id.myv2);
				} 
				else 
				{
					currentView =(MyView) inflater.inflate(R.layout.custom,viewgroup, false).findViewById(R.id.myv);
				}
			}
		} 
		else 
		{
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() > 3)
			{
				currentView =(MyView) inflater.inflate(R.layout.custom_slab,
						viewgroup, false).findViewById(R.id.myv);
			} 
			else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 3)
			{
				currentView =(MyView) inflater.inflate(R.layout.customforthree_slab,viewgroup, false).findViewById(R.id.myv3);
			} 
			else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 2)
			{
				currentView =(MyView) inflater.inflate(R.layout.customfortwo_slab,viewgroup, false).findViewById(R.id.myv2);
			} 
			else if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1)
			{
				currentView =(MyView) inflater.inflate(R.layout.customforone_slab,viewgroup, false).findViewById(R.id.myv2);
			} 
			else
			{
				currentView =(MyView) inflater.inflate(R.layout.custom_slab,viewgroup, false).findViewById(R.id.myv);
			}
		}

		// A position at or past the item count is the completion entry, which the click knows by
		// the id one past the count.
		if (i >= gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
			// Example: with 4 entries, position 4 gets id 5, which is exactly what the click
			// handler compares against to detect the completion entry.
			currentView.setId(gas.getInnerlengthOfTextArrayforOuterHalfCircle()+1);
		}
		Log.e("jdoe", "userKey "+userKey);
		// A new listener is attached on every getView call; it reads the id from the tapped view
		// at tap time, so the ids set further down are the ones it sees.
		currentView.setOnClickListener(new View.OnClickListener()
		{	

			@Override
			public void onClick(View v) 
			{
				NetworkStatus ns = new NetworkStatus();
				ns.getConnectivityStatusString(cont);
				// Only the exact status text for no connection, ignoring case, blocks the tap with
				// a toast; any other value held by the application object lets it through.
				if(gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
				{	
					Toast.makeText(cont,cont.getString(R.string.network_error) , Toast.LENGTH_LONG).show();
				}
				else
				{
					// Entry ids are zero-based, so the stored tag is one-based: tapping id 2
					// stores 3.
					gas.setClickInnerCircleTagId(v.getId()+1);
					Log.e("gas.getTagIdModule() ", "currentView "+gas.getTagIdModule() +" "+v.getId()+" "+gas.getInnerlengthOfTextArrayforOuterHalfCircle()+" "+sharedPreferences.getBoolean("ModuleDone_"+(gas.getTagIdModule()+1)+"_"+v.getId()+"_"+userKey, false)+"Per "+sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0));
					int currentTagId = 0;
					// For module index 2 with stored lengths 4, 3 and 5 for modules 0 to 2, and id
					// 1, the sum is 4+3+5+1 = 13; modules with no stored length add 0.
					if(gas.getTagIdModule() != 0){

						for(int x = 0; x <= gas.getTagIdModule(); x++){
							Log.e("", "Each module has : "+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0));
							currentTagId += sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0);
						}
						currentTagId = currentTagId +v.getId();
						Log.e("", "currentTagId has : "+currentTagId);
					}else{
						Log.e("", "v.getId() : "+v.getId());
					}
					// Only the first entry of the first module skips the subscription check; every
					// other tap goes to the subscription branch below.
					if(v.getId()==0 && gas.getTagIdModule()==0) {
						if(v.getId()!=0){
							if(v.getId()==(gas.getInnerlengthOfTextArrayforOuterHalfCircle()+1)){

								Log.e("" ,"if");
								// Percentages are keyed by one-based module number and user, so
								// module index 0 reads "modulePercentage_1_" plus the user key; a
								// missing value reads as 0 and fails the 99 threshold.
								if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99){
									if(gas.isTablet()){
										cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation"));
									}else{
										cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation_slab"));
									}
									// The outer activity is reached through its static reference
									// and finished after the new activity is started, so the list
									// screen is not left on the back stack.
									HalfCircleOuterActivity.activity.finish();
								}else{
									Toast.makeText(cont, "Please complete all the levels" ,Toast.LENGTH_LONG).show();
								}

							} else{

								Log.e("" ,"else ");

								// In a one-entry module, id 1 is treated like the completion
								// entry; when the percentage is below 99 this branch shows no
								// toast, unlike the matching subscribed branch.
								if((v.getId()==1) && (gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1)){
									if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99){
										if(gas.isTablet()){
											cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation"));
										}else{
											cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation_slab"));
										}
										HalfCircleOuterActivity.activity.finish();
									}
								}else{
									if (gas.isTablet()) 
									{
										// The entry kind comes from the image name for "Video" and
										// "knowstatnder" and from the label for the rest; tablets
										// start the plain actions and phones the _slab ones.
										if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
											cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity"));
										}
										else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
											cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz"));
										}
										else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
											// Tutorial and the "knowstatnder" kind share one
											// activity, so Global.type has to be set before the
											// start for that activity to tell them apart.
											Global.type = "tutorial";
											cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
											cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard"));
										}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
											Global.type = "knowstanderd";
											cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
										}
									}else{
										if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
											cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity_slab"));
										}
										else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
											cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz_slab"));   
										}
										else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
										{
											Global.type = "tutorial";
											cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
										}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
											cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard_slab"));
										}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
											Global.type = "knowstanderd";
											cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
										}
									}
									// Finishing happens even when no kind matched and nothing was
									// started, which closes the screen with no replacement.
									HalfCircleOuterActivity.activity.finish();
								}
							}
						}else{
							// This is the path the first entry of the first module actually takes,
							// opening its activity with no progress or subscription check.
							if (gas.isTablet()) 
							{
								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
									cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity"));
								}
								else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
									cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz"));
								}
								else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
									Global.type = "tutorial";
									cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
									cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard"));
								}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
									Global.type = "knowstanderd";
									cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
								}
							}else{
								if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
									cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity_slab"));
								}
								else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
									cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz_slab"));   
								}
								else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
								{
									Global.type = "tutorial";
									cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
								}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
									cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard_slab"));
								}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
									Global.type = "knowstanderd";
									cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
								}
							}
							HalfCircleOuterActivity.activity.finish();
						}
					}else{
						sp.getString("status", "");
						// A missing flag reads as false, which sends the user to the purchase
						// screen instead of the entry.
						if(sp.getBoolean("goslaes_subcription", false)){

							if(v.getId()!=0){
								// The completion entry carries id count+1 from getView, so it can
								// only match here if getView gave the view that id.
								if(v.getId()==(gas.getInnerlengthOfTextArrayforOuterHalfCircle()+1)){

									Log.e("" ,"if");
									if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99){
										if(gas.isTablet()){
											cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation"));
										}else{
											cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation_slab"));
										}
										HalfCircleOuterActivity.activity.finish();
									}else{
										Toast.makeText(cont, "Please complete all the levels" ,Toast.LENGTH_LONG).show();
									}

								} else{

									Log.e("" ,"else ");

									// Same one-entry special case as above, but here a percentage
									// below 99 shows a toast instead of doing nothing.
									if((v.getId()==1) && (gas.getInnerlengthOfTextArrayforOuterHalfCircle()==1)){
										if(sharedPreferences.getFloat("modulePercentage_"+(gas.getTagIdModule()+1)+"_"+userKey, 0) >= 99){
											Log.e("" ,"else 99");
											if(gas.isTablet()){
												cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation"));
											}else{
												cont.startActivity(new Intent("com.vellanex.mechanics101.congratulation_slab"));
											}
											HalfCircleOuterActivity.activity.finish();
										}else{
											Log.e("" ,"else else");
											Toast.makeText(cont, "Please complete all the levels" ,Toast.LENGTH_LONG).show();
										}
									}else{
										Log.e("" ,"else else else");
										if (gas.isTablet()) 
										{
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity"));
											}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
												cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz"));
											}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
												Global.type = "tutorial";
												cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
												cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard"));
											}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
											}
										}else{
											if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
												cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity_slab"));
											}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
												cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz_slab"));   
											}
											else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
											{
												Global.type = "tutorial";
												cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
											}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
												cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard_slab"));
											}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
												Global.type = "knowstanderd";
												cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
											}
										}
										HalfCircleOuterActivity.activity.finish();
									}
								}
							}else{
								// Id 0 on any module past the first lands here once subscribed and
								// opens the entry directly, with the same kind dispatch as above.
								if (gas.isTablet()) 
								{
									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
										cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity"));
									}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
										cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz"));
									}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial")){
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
										cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard"));
									}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity"));
									}
								}else{
									if(gas.getImagename().get(v.getId()).equalsIgnoreCase("Video")){
										cont.startActivity(new Intent("com.vellanex.mechanics101.videoViewActivity_slab"));
									}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Quiz")){
										cont.startActivity(new Intent("com.vellanex.mechanics101.newQuiz_slab"));   
									}
									else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("Tutorial"))
									{
										Global.type = "tutorial";
										cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
									}else if(TextArrayforOuterHalfCircleLocal.get(v.getId()).equalsIgnoreCase("FlashCard")){
										cont.startActivity(new Intent("com.vellanex.mechanics101.flashcard_slab"));
									}else if(gas.getImagename().get(v.getId()).equalsIgnoreCase("knowstatnder")){
										Global.type = "knowstanderd";
										cont.startActivity(new Intent("com.vellanex.mechanics101.tutorialActivity_slab"));
									}
								}
								HalfCircleOuterActivity.activity.finish();
							}
						}else{
							// The origin is recorded before the purchase screen opens, so the
							// purchase flow knows which screen sent the user.
							gas.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
							cont.startActivity(new Intent(cont,MasterInAppClass.class));
							HalfCircleOuterActivity.activity.finish();
						}
					}
				}
			}
		});

		Log.e("Tag",i+" "+gas.getTagIdModule() +"  "+TextArrayforOuterHalfCircleLocal+" "+sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+userKey, false));

		Bitmap icon;

		if (gas.isTablet()) 
		{
			// With a single entry on a tablet the label is the fixed video string and the drawable
			// is built from position and module: position 0 in module index 0 gives
			// "sub_task_1_1".
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1){

				// Positions at or past the item count keep the layout's own text and icon.
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					int imageId = cont.getResources().getIdentifier("sub_task_"+(i+1)+"_"+(gas.getTagIdModule()+1), "drawable", cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(), imageId);

					// Green needs both the video and the quiz flag; these keys carry no app id
					// segment, unlike the keys in the other branches.
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {						
							icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));
						} else {
							icon= getRoundedCornerBitmap( icon,Color.parseColor("#787374"));// gray							
						}
					} else{
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#787374"));// gray						
					}
					currentView.setBt(icon);

				}
			} else {
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);
					// The drawable is found by name at run time, so each name in the image list
					// must match a drawable resource in the package.
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					// Any one of the five done flags turns the ring green; keys have the form
					// kind, app id, one-based module, one-based position, user key, for example
					// module index 0 and position 2 give module 1 and entry 3.
					if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)){
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					}else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else{
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#787374"));// gray
					}
					currentView.setBt(icon);
				}
			}
		}else{
			if (gas.getInnerlengthOfTextArrayforOuterHalfCircle() == 1){
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					// On phones a single entry still shows the fixed video label, but unlike the
					// tablet case its drawable and flags follow the multi-entry scheme.
					currentView.setText(cont.getResources().getString(R.string.strVideo));
					currentView.setId(i);
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {						
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));						
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else{
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#787374"));// gray
					}
					currentView.setBt(icon);
				}
			} else {
				if (i < gas.getInnerlengthOfTextArrayforOuterHalfCircle()) {
					currentView.setText(TextArrayforOuterHalfCircleLocal.get(i));
					currentView.setId(i);
					int imageId = cont.getResources().getIdentifier(imagenamelocal.get(i), "drawable", cont.getPackageName());
					icon = BitmapFactory.decodeResource(cont.getResources(), imageId);
					if (sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleKnowtoStandardsDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else if (sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+(i+1)+"_"+userKey, false)) {
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#008000"));// green
					} else{
						icon= getRoundedCornerBitmap( icon,Color.parseColor("#787374"));// gray
					}
					currentView.setBt(icon);
				}

			}
		}
		// The returned view is the MyView found inside the inflated layout, not the layout root.
		return currentView;
	}


	/**
	 * Returns a new bitmap 8 pixels larger in each dimension, with the source cropped to a circle
	 * of half its shorter side and ringed in the given color. Example: a 100x80 source gives
	 * radius min(40, 50) = 40, an output of 108x88 and a center at (54, 44).
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int ra = (h / 2), rb = (w / 2);
		int radius;
		if (ra > rb) 
		{
			radius = rb;
		} 
		else 
		{
			radius = ra;
		}

		// The 4-pixel margin on each side holds the outer half of the stroke, which is centered on
		// the radius: a stroke of 6 reaches 3 pixels past the circle and still fits.
		Bitmap output = Bitmap.createBitmap(w+8, h+8, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint p = new Paint();
		p.setAntiAlias(true);
		// Clearing to fully transparent leaves everything outside the circle transparent in the
		// result.
		canvas.drawARGB(0, 0, 0, 0);
		p.setStyle(Paint.Style.FILL);
		// This filled circle is only a mask; the paint still has its default color here because
		// the ring color is set later.
		canvas.drawCircle(w / 2 + 4,h / 2 + 4, radius, p);

		// SRC_IN keeps source pixels only where the mask circle was drawn, so the corners of the
		// source are cut away.
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 4, 4, p);

		// The transfer mode is cleared so the ring is drawn normally on top instead of being
		// masked again.
		p.setXfermode(null);
		p.setStyle(Paint.Style.STROKE);
		p.setColor(color);
		// Tablets get a ring of stroke 3 and everything else a ring of stroke 6, decided by the
		// static flag from the last constructor call.
		if (istablet) 
		{
			p.setStrokeWidth(3);
		} else 
		{
			p.setStrokeWidth(6);
		}

		canvas.drawCircle(w / 2 + 4, h / 2 + 4, radius, p);
		return output;
	}

	/**
	 * Empty; selection changes have no effect here.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) 
	{
	}

	/**
	 * Empty; taps are handled by the per-view listener set in getView, not through the adapter
	 * view's item-click callback.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position,long id) 
	{
	}

	/**
	 * Empty; losing the selection has no effect.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) 
	{
	}



}
