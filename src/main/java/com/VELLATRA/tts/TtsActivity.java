/*
 * Runs a paged board of nine picture tiles: tapping a tile speaks its label through the platform
 * text-to-speech engine and then jumps to the page that tile names. The current page lives in the
 * static changepage. navigate reads that page's row through DBAdapter and sets every tile's
 * picture and label. The tile listeners and the back, forward and go-to buttons only change
 * changepage and then call navigate again. With the checkbox ticked, a tile tap instead records
 * the tile in boxpic and opens Edit1. The speech engine exists only after the voice-data check
 * started in onCreate returns a pass; it is shut down on each pause and built again on resume.
 */
package com.VELLATRA.tts;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implements OnInitListener so the activity itself can be passed as the listener when each
 * TextToSpeech engine is built.
 */
public class TtsActivity extends Activity implements TextToSpeech.OnInitListener { 
	
	/**
	 * The nine tiles in screen order are Button01, Button02, then button1 to button7; navigate
	 * fills them and each has its own click listener in onCreate.
	 */
	private Button Button01;
	private Button Button02;
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	/**
	 * When ticked, tapping a tile opens Edit1 instead of speaking and changing page.
	 */
	private CheckBox checkbox1;
	/**
	 * Holds the text last sent for speech; tiles copy their label here before it is read back and
	 * spoken.
	 */
	private EditText inputText;	
	private TextToSpeech tts;	
	/**
	 * Set once the voice-data check passes, so that onResume builds again the engine that onPause
	 * shut down.
	 */
	private boolean voiceDataPassed;
	/**
	 * Request code for the voice-data check; onActivityResult matches incoming results against it.
	 */
	private int MY_DATA_CHECK_CODE = 0;	
	/**
	 * Redraws the current page when pressed.
	 */
	static Button nav;
	long id;	
	/**
	 * Current page number, read and written by every listener, navigate and target. It is static,
	 * so it outlives a single instance until onCreate sets it back to 1.
	 */
	public static int changepage;
	/**
	 * Size in pixels that pictures loaded from file paths are stretched to; pictures from assets
	 * keep their own size.
	 */
	public static float  newWidth = 140;
	public static float  newHeight = 140;	
	/**
	 * Never assigned, so it holds 0, the same value as MY_DATA_CHECK_CODE; every Edit1 launch
	 * passes it.
	 */
	int requestCode;
	/**
	 * Which tile was tapped last, "1" for Button01 through "9" for button7; it is set on every
	 * tile tap, before Edit1 starts when the checkbox is ticked.
	 */
	public static String boxpic;	
      	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Eula.show(this);
		
		super.onCreate(savedInstanceState);        
		setContentView(R.layout.main);	
		// Makes the hardware volume keys adjust the music stream, which the speech engine plays on
		// by default.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Each new instance starts on page 1, even if the static field still holds a later page.
		changepage = 1;
		
		//BUTTONS
		inputText = (EditText) findViewById(R.id.input_text);
		Button01  = (Button) findViewById(R.id.Button_01);
		Button02 = (Button) findViewById(R.id.Button_02);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		button4 = (Button) findViewById(R.id.button4);
		button5 = (Button) findViewById(R.id.button5);
		button6 = (Button) findViewById(R.id.button6);
		button7 = (Button) findViewById(R.id.button7);
		checkbox1 = (CheckBox) findViewById(R.id.checkBox1);
		nav = (Button) findViewById(R.id.button375);
        
		// Draws page 1 at once; the tile fields must be looked up first because navigate writes
		// pictures and labels into them.
		navigate();
		   	
		// One adapter serves all tile listeners; each tap opens it, reads one row and closes it
		// again.
		final DBAdapter db1 = new DBAdapter(this);
		 
		// Redraws without changing changepage.
		nav.setOnClickListener(new View.OnClickListener() {		    
			public void onClick(View v) {				
				navigate();		
			}
		});	 
   	
		// Tile 1. With the checkbox ticked it records the tile and opens Edit1. Otherwise it
		// speaks the label, reads the target page from column 19 of the current page's row, moves
		// there and redraws. The other eight tiles repeat this with their own boxpic value and
		// target columns 20 to 27.
		Button01.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) { 
				boxpic="1";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
					
				}else{
				// The label goes through inputText, so the text box shows what was just spoken.
				inputText.setText(Button01.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					// tts is null until the voice-data check passes in onActivityResult, and while
					// paused; a tap then speaks nothing.
					// QUEUE_ADD appends to whatever is still being spoken, so rapid taps are read
					// out in order rather than cutting each other off.
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}
				db1.open();	
				// The row of the page being left; it must be read before changepage changes.
				Cursor c = db1.getTitle(changepage);
				// The target passes through the go-to box, so after the jump that box still shows
				// the target text.
				EditText text60 = (EditText) findViewById(R.id.editText60);
				// Example: if column 19 holds "12", the board moves to page 12.
				text60.setText(c.getString(19));		
				String Go = text60.getText().toString();
				// A target that is not a decimal integer keeps the current page. The result is not
				// held to the 1–200 range used by the back, forward and go-to buttons.
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				// Redraws after this cursor and adapter are closed; navigate opens its own.
				navigate();
				}						
			}
		}); 
		   	
		// Tile 2: same as tile 1, with boxpic "2" and target column 20.
		Button02.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) { 
				boxpic="2";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
					
				}else{
				inputText.setText(Button02.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}		
				db1.open();	
				Cursor c = db1.getTitle(changepage);
				EditText text60 = (EditText) findViewById(R.id.editText60);
				text60.setText(c.getString(20));		
				String Go = text60.getText().toString();
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				navigate();
				}						
			}
		}); 	    
		
		// Tile 3: boxpic "3", target column 21.
		button1.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) {
				boxpic="3";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
					
				}else{
				inputText.setText(button1.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}
				db1.open();	
				Cursor c = db1.getTitle(changepage);
				EditText text60 = (EditText) findViewById(R.id.editText60);
				text60.setText(c.getString(21));		
				String Go = text60.getText().toString();
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				navigate();
				
				}						
			}
		});       
	    // Tile 4: boxpic "4", target column 22.
	    button2.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) {
				boxpic="4";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
					
				}else{
				inputText.setText(button2.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}
				db1.open();	
				Cursor c = db1.getTitle(changepage);
				EditText text60 = (EditText) findViewById(R.id.editText60);
				text60.setText(c.getString(22));		
				String Go = text60.getText().toString();
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				navigate();
				
				}						
			}
		});  	       
	    // Tile 5: boxpic "5", target column 23.
	    button3.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) {
				boxpic="5";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
					
				}else{
				inputText.setText(button3.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}
				db1.open();	
				Cursor c = db1.getTitle(changepage);
				EditText text60 = (EditText) findViewById(R.id.editText60);
				text60.setText(c.getString(23));		
				String Go = text60.getText().toString();
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				navigate();
				
				}						
			}
		});
	    // Tile 6: boxpic "6", target column 24.
	    button4.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) {
				boxpic="6";
				if (checkbox1.isChecked()){
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);					
				}else{
					inputText.setText(button4.getText());
					String text = inputText.getText().toString();
					if (tts != null && text != null && text.length() > 0) {
						tts.speak(text, TextToSpeech.QUEUE_ADD, null);
					}
					db1.open();	
					Cursor c = db1.getTitle(changepage);
					EditText text60 = (EditText) findViewById(R.id.editText60);
					text60.setText(c.getString(24));		
					String Go = text60.getText().toString();
					int i =target(Go);
					changepage = i;		
					c.close();
					db1.close();					
					navigate();				
				}						
			}
		});  	      
	    // Tile 7: boxpic "7", target column 25.
	    button5.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) {
				boxpic="7";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
					
				}else{
				inputText.setText(button5.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}
				db1.open();	
				Cursor c = db1.getTitle(changepage);
				EditText text60 = (EditText) findViewById(R.id.editText60);
				text60.setText(c.getString(25));		
				String Go = text60.getText().toString();
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				navigate();
				
				}						
			}
		});
	    // Tile 8: boxpic "8", target column 26.
	    button6.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) {
				boxpic="8";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
				
				}else{
				inputText.setText(button6.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}
				db1.open();	
				Cursor c = db1.getTitle(changepage);
				EditText text60 = (EditText) findViewById(R.id.editText60);
				text60.setText(c.getString(26));		
				String Go = text60.getText().toString();
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				navigate();
			
				}						
			}
		}); 
	    // Tile 9: boxpic "9", target column 27.
	    button7.setOnClickListener(new Button.OnClickListener() {		    
			public void onClick(View v) {
				boxpic="9";
				if (checkbox1.isChecked()) {
					Intent i = new Intent(
							v.getContext(), Edit1.class);
					startActivityForResult(i, requestCode);
					
				}else{
				inputText.setText(button7.getText());
				String text = inputText.getText().toString();
				if (tts != null && text != null && text.length() > 0) {
					tts.speak(text, TextToSpeech.QUEUE_ADD, null);
				}
				db1.open();	
				Cursor c = db1.getTitle(changepage);
				EditText text60 = (EditText) findViewById(R.id.editText60);
				text60.setText(c.getString(27));		
				String Go = text60.getText().toString();
				int i =target(Go);
				changepage = i;		
				c.close();
				db1.close();					
				navigate();
				
				}						
			}
		}); 	    
	    
	    Button back = (Button) findViewById(R.id.button40);
	    // add a click listener to the button
	    back.setOnClickListener(new Button.OnClickListener() {			
	    	public void onClick(View view) {
	    		// Stops at page 1: from page 2 it goes to 1, and from page 1 nothing happens.
	    		if (changepage>=2) {
	    			changepage = changepage-1;	
	    			navigate();
	    		}
			}
		});
	    
	    Button forward = (Button) findViewById(R.id.button41);
	    // add a click listener to the button
	    forward.setOnClickListener(new Button.OnClickListener() {			
	    	public void onClick(View view) {
	    		// Stops at page 200: from 199 it goes to 200, and from 200 nothing happens.
	    		if (changepage<=199){
	    			changepage = changepage+1;	
	    			navigate();
	    		}
			}
		});  	    
	    
	    Button Goto = (Button) findViewById(R.id.button127);
	    // add a click listener to the button
	    Goto.setOnClickListener(new Button.OnClickListener() {			
	    	public void onClick(View view) {
	    		// Reads the same box that tile taps write their target into.
	    		EditText GoTo = (EditText) findViewById(R.id.editText60);
	    		String Go1 = GoTo.getText().toString();
				int i;
				try {
					i =Integer.parseInt(Go1);
				} catch (NumberFormatException e) {
					// ignore input that is not a page number
					return;
				}
				// Only 1 to 200 is accepted; "0" or "201" parse but leave the page unchanged.
				if (i>0 && i < 201){ 
	    			
	    			changepage = i;
	    			navigate();
	    		}
			}
		});
   	
		// Finds the same view as the lookup above, since the id is the same.
		inputText = (EditText) findViewById(R.id.input_text);
		inputText.setOnClickListener(new Button.OnClickListener() {		
			public void onClick(View view) {
				// Writing the text back to itself leaves it unchanged; the tap then speaks
				// whatever the box holds, queued after any speech already playing.
				inputText.setText(inputText.getText());
				String text = inputText.getText().toString();
					if (tts != null && text != null && text.length() > 0) {
						tts.speak(text, TextToSpeech.QUEUE_ADD, null);
					}	
				}
		});
		
		
		Intent checkIntent = new Intent();
		
		// Asks the installed speech engine whether its voice data is present; the answer returns
		// to onActivityResult under MY_DATA_CHECK_CODE.
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The voice-data check runs once per onCreate; the engine is first built when its result
		// comes back.
		startActivityForResult(checkIntent, this.MY_DATA_CHECK_CODE);
  
	}
		

	/**
	 * Acts only on results whose request code equals MY_DATA_CHECK_CODE; other results are
	 * ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE ) {			
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// tts is created here, and again in onResume after a pause.
				tts = new TextToSpeech(this, this);
				voiceDataPassed = true;
			} else {
				
				// Any result other than a pass opens the engine's voice-data installer. tts stays
				// null, so taps stay silent until a later onCreate runs the check again and it
				// passes.
				Intent installIntent = new Intent();
				installIntent
						.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}
	
	/**
	 * The engine's init status is not checked here; the speak calls test only that tts is
	 * non-null.
	 */
	public void onInit(int status) {  }
	
	/**
	 * The page a tile's target names. Like go-to, a target that is not a page number, an empty one
	 * included, leaves the board on the current page.
	 */
	static int target(String Go) {
		try {
			// Integer.parseInt also accepts a leading sign, so "-3" returns -3 and "+5" returns 5.
			return Integer.parseInt(Go);
		} catch (NumberFormatException e) {
			return changepage;
		}
	}
	
	/**
	 * Fills all nine tiles for changepage from one row. Pictures come from columns 1, 2, 3, 7, 8,
	 * 9, 13, 14 and 15 in tile order. Each picture is handled on its own, so one bad picture shows
	 * only its own toast and the rest still load. The page number is written into editText50 last.
	 */
	public void navigate() {
		
		final DBAdapter db = new DBAdapter(this);
		db.open();	
		Cursor c = db.getTitle(changepage);
		db.close();	

		String fileName1 = c.getString(1);
		
		// A name ending in "png" is read from the app's assets, and any other value is taken as a
		// file path. The test is case-sensitive, so "PNG" goes down the file-path branch.
		if (fileName1.endsWith("png")){  

			try   {
				
				AssetManager mngr = getAssets();
				InputStream ins = mngr.open(c.getString(1));
				// Decoded at its own size; unlike the file-path branch it is not scaled to 140 by
				// 140.
				BitmapDrawable img1 = new BitmapDrawable(ins);
				// Places the picture above the button's label.
				Button01.setCompoundDrawablesWithIntrinsicBounds(null, img1,
						null, null);
				ins.close();
				
			}  catch (IOException e){
				Toast.makeText(this, "unable to find picture 1", 
						Toast.LENGTH_SHORT).show();
			} 		
		}else{
			
			
			try{
				 
				 String picture = c.getString(1);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 // The first pass reads only the image's width and height into options, without
				 // allocating its pixels.
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture, options);
			    
			     int height = 140;
			     int width = 140;
			     // Example: a 1000 by 700 image gives heightRatio ceil(5.0) = 5 and widthRatio
			     // ceil(7.14) = 8, so inSampleSize becomes 8 and the decode comes out at about 125
			     // by 87.
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     // An image no larger than 140 on both sides keeps the default sample size and
			     // decodes at full size. The decoder may round a sample size that is not a power
			     // of two down to one.
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    // The second pass decodes the pixels, shrunk by the chosen sample size.
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				// Scales to exactly newWidth by newHeight, so the aspect ratio is not kept: the
				// 125 by 87 example is stretched by 1.12 across and about 1.61 down.
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				// The final true asks for filtering, which smooths the scaled pixels.
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				Button01.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);				
				  
		
			 }  catch (Exception e){
					Toast.makeText(this, "unable to find picture 1", 
							Toast.LENGTH_SHORT).show();
				} 
			 	
		}
		
		// Tile 2 repeats both branches with column 2.
		String fileName2 = c.getString(2);

		if (fileName2.endsWith("png")) {
			  try{	 
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(2)); 
				 BitmapDrawable img2 = new BitmapDrawable(ins);
				 Button02.setCompoundDrawablesWithIntrinsicBounds(null, img2,
						null, null);			
				 ins.close();
				
			  }  catch (IOException e){
					Toast.makeText(this, "unable to find picture 2", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}else{
			
			try{
				 
				 String picture1 = c.getString(2);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture1, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture1, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				Button02.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);	
				
			  }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 2", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
		
		// Tile 3 uses column 3.
		String fileName3 = c.getString(3);

		if (fileName3.endsWith("png")) {		
			
				try{
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(3));			
				 BitmapDrawable img3 = new BitmapDrawable(ins);
				 button1.setCompoundDrawablesWithIntrinsicBounds(null, img3,
						null, null);	
				 ins.close();
				 
				}  catch (IOException e){
					Toast.makeText(this, "unable to find picture 3", 
							Toast.LENGTH_SHORT).show();
				}	 
		}else{
			  
			try{
				 
				 String picture3 = c.getString(3);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture3, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture3, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				button1.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);	
				
			  }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 3", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
		
		// Tile 4 uses column 7, because columns 4 to 6 hold the labels of the first three tiles.
		String fileName4 = c.getString(7);

		if (fileName4.endsWith("png")) {		
			
				try{
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(7));			
				 BitmapDrawable img4 = new BitmapDrawable(ins);
				 button2.setCompoundDrawablesWithIntrinsicBounds(null, img4,
						null, null);			
				 ins.close();
				
				}  catch (IOException e){
					Toast.makeText(this, "unable to find picture 4", 
							Toast.LENGTH_SHORT).show();
				}	 
		}else{
			 
			try{
				 
				 String picture4 = c.getString(7);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture4, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture4, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				button2.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);	
				
			  }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 4", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
		
		// Tile 5 uses column 8.
		String fileName5 = c.getString(8);

		if (fileName5.endsWith("png")) {		
			
				try{
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(8));			
				 BitmapDrawable img5 = new BitmapDrawable(ins);
				 button3.setCompoundDrawablesWithIntrinsicBounds(null, img5,
						null, null);				
				 ins.close();
				
				}  catch (IOException e){
					Toast.makeText(this, "unable to find picture 5", 
							Toast.LENGTH_SHORT).show();
				}	 
		}else{ 
			try{
				 
				 String picture5 = c.getString(8);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture5, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture5, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				button3.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);	
				
			  }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 5", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
		
		// Tile 6 uses column 9.
		String fileName6 = c.getString(9);

		if (fileName6.endsWith("png")) {		
			
				try{
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(9));			
				 BitmapDrawable img6 = new BitmapDrawable(ins);
				 button4.setCompoundDrawablesWithIntrinsicBounds(null, img6,
						null, null);			
				 ins.close();
				
				}  catch (IOException e){
					Toast.makeText(this, "unable to find picture 6", 
							Toast.LENGTH_SHORT).show();
				}	 
		}else{ 
			try{
				 
				 String picture6 = c.getString(9);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture6, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture6, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				button4.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);	
				
			  }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 6", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
			    
		// Tile 7 uses column 13, after the labels in columns 10 to 12.
		String fileName7 = c.getString(13);

		if (fileName7.endsWith("png")) {		
			
				try{
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(13));			
				 BitmapDrawable img7 = new BitmapDrawable(ins);
				 button5.setCompoundDrawablesWithIntrinsicBounds(null, img7,
						null, null);		
				 ins.close();
				
				}  catch (IOException e) {
					Toast.makeText(this, "unable to find picture 7", 
							Toast.LENGTH_SHORT).show();
				}	 
		}else{ 
			try{
				 
				 String picture7 = c.getString(13);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture7, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture7, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				button5.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);				
				 
			 }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 7", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
		
		// Tile 8 uses column 14.
		String fileName8 = c.getString(14);

		if (fileName8.endsWith("png")) {		
			
				try{
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(14));			
				 BitmapDrawable img8 = new BitmapDrawable(ins);
				 button6.setCompoundDrawablesWithIntrinsicBounds(null, img8,
						null, null);	
				 ins.close();
				
				}  catch (IOException e) {
					Toast.makeText(this, "unable to find picture 8", 
							Toast.LENGTH_SHORT).show();
				}	 
		}else{ 
			try{
				 
				 String picture8 = c.getString(14);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture8, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture8, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				button6.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);				
				 
			 }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 8", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
		
		// Tile 9 uses column 15.
		String fileName9 = c.getString(15);

		if (fileName9.endsWith("png")) {		
			
				try{
				 AssetManager mngr = getAssets();
				 InputStream ins = mngr.open(c.getString(15));			
				 BitmapDrawable img9 = new BitmapDrawable(ins);
				 button7.setCompoundDrawablesWithIntrinsicBounds(null, img9,
						null, null);			
				 ins.close();
				
				}  catch (IOException e) {
					Toast.makeText(this, "unable to find picture 9", 
							Toast.LENGTH_SHORT).show();
				}	 
		}else{ 
			try{
				 
				 String picture9 = c.getString(15);
				 
				 Options options;
				 options = new BitmapFactory.Options();
				 options.inJustDecodeBounds = true;					 
				 BitmapFactory.decodeFile(picture9, options);
			    
			     int height = 140;
			     int width = 140;
			     int heightRatio = (int)Math.ceil(options.outHeight/(float)height);
			     int widthRatio = (int)Math.ceil(options.outWidth/(float)width);
			     
			     if(heightRatio > 1 || widthRatio > 1){
			    	 if(heightRatio > widthRatio){
			    		 options.inSampleSize = heightRatio;
			    	 }else{  options.inSampleSize = widthRatio;  }  }	
			     
			    options.inJustDecodeBounds = false;
			 
			   Bitmap bitmap1 = BitmapFactory.decodeFile(picture9, options);
			   
			   Bitmap bitmapOrig = (new BitmapDrawable(bitmap1)).getBitmap();			 
				
				float scaleWidth = (float)newWidth / bitmapOrig.getWidth();
				float scaleHeight = (float)newHeight / bitmapOrig.getHeight();        
				
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrig,
						0, 0, bitmapOrig.getWidth(), bitmapOrig.getHeight(),
						matrix, true);
				
				BitmapDrawable bitmapDrawableResized = new BitmapDrawable(resizedBitmap);
				
				button7.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableResized,
						null, null);				
				 
			 }  catch (Exception e) {
					Toast.makeText(this, "unable to find picture 9", 
							Toast.LENGTH_SHORT).show();
			  }		 
		}
		
		// Labels are what a tile tap speaks, so an empty label column leaves that tile silent
		// while its target still works.
		Button01.setText(c.getString(4));    
		Button02.setText(c.getString(5));		
		button1.setText(c.getString(6));		
		button2.setText(c.getString(10));		
		button3.setText(c.getString(11));		
		button4.setText(c.getString(12));		
		button5.setText(c.getString(16));		
		button6.setText(c.getString(17));		
		button7.setText(c.getString(18));		
	    EditText text50 = (EditText) findViewById(R.id.editText50);
		// Shows changepage as it is, including any value outside 1 to 200 that a tile target set.
		String pageText = Integer.toString(changepage);
		text50.setText(pageText);					 
		 
	    db.close();	
	    c.close();
	}    
    
	
	@Override
	protected void onPause() {
		// tts is still null if the voice-data check has not passed. After this shutdown, onResume
		// or a result with the pass code builds another engine.
		if (tts != null) {
			// stop drops any queued speech before the engine is released.
			tts.stop();
			tts.shutdown();
			tts = null;
			Log.d(null, "TTS Destroyed");
		}
		super.onPause();
	}  

	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult is delivered before onResume, so the engine built there is kept rather
		// than built twice; voiceDataPassed stops a failed check from building one.
		if (voiceDataPassed && tts == null) {
			tts = new TextToSpeech(this, this);
		}
	}
 	
}
