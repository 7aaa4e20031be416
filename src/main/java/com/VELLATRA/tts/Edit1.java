package com.VELLATRA.tts;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class Edit1 extends Activity {
	protected static final String TAG = null;
	public String picpath;
	public String message1,message2,message3,message4,message5,message6,message7,message8,message9,message10,message11,message12,message13,message14,message15,message16,message17,message18,message19,message20,message21,message22,message23,message24,message25,message26,message27,message28;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit1);
		Intent intent = new Intent();
		setResult(1, intent);
		
		Button butimage = (Button) findViewById(R.id.button35);

		navigate();
		DBAdapter db = new DBAdapter(this);
		if (TtsActivity.boxpic.equals("1")) {
			 db.open();
			 Cursor c = db.getTitle(TtsActivity.changepage);
			 String stringpatha = c.getString(1);
			 boolean stringpath = stringpatha.endsWith("png");
				if (stringpath == true) {
					try {
						AssetManager am = this.getAssets();
						InputStream test = am.open(c.getString(1));
						BitmapDrawable img1 = new BitmapDrawable(test);
						butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
						test.close();

					} catch (IOException ex) {
						Toast.makeText(this, "unable to find picture 1", Toast.LENGTH_SHORT).show();
					}
				} else {
					try {
						String filePath = c.getString(1);
						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(filePath,o);
						int REQUIRED_HEIGHT=140;
						int REQUIRED_WIDTH=140;

					    int height_tmp=o.outHeight;
					    int width_tmp=o.outWidth;
					    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
					    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

					    if (scaleh > 1 || scalew > 1) {
					    	if (scaleh > scalew){
					    		o.inSampleSize = scaleh;
					    	} else {
					    		o.inSampleSize = scalew;
					    	}
					    }
					    o.inJustDecodeBounds = false;
						Bitmap image1=BitmapFactory.decodeFile(filePath, o);
						BitmapDrawable image = new BitmapDrawable(image1);
						Bitmap bm1 = image.getBitmap();
						float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
						float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
						Matrix matrix = new Matrix();
						matrix.postScale(scaleWidth, scaleHeight);
						Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
								bm1.getWidth(), bm1.getHeight(), matrix, true);
						BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
						butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

					} catch (Exception ex) {
						Toast.makeText(this, "unable to find picture 1", Toast.LENGTH_SHORT).show();
					}
				}
				EditText mEdit;
        		mEdit   = (EditText)findViewById(R.id.editText200);
        		mEdit.setText(c.getString(1));
                mEdit   = (EditText)findViewById(R.id.editText300);
                mEdit.setText(c.getString(4));
                mEdit   = (EditText)findViewById(R.id.editText275);
                mEdit.setText(c.getString(19));
                db.close();
                c.close();
		}
		if (TtsActivity.boxpic.equals("2")) {
			 db.open();
			 Cursor c = db.getTitle(TtsActivity.changepage);
				String stringpatha = c.getString(2);
				 boolean stringpath = stringpatha.endsWith("png");
					if (stringpath == true) {
					try {
						AssetManager am = this.getAssets();
						InputStream test = am.open(c.getString(2));
						BitmapDrawable img1 = new BitmapDrawable(test);
						butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
						test.close();

					} catch (IOException ex) {
						Toast.makeText(this, "unable to find picture 2", Toast.LENGTH_SHORT).show();
					}
				} else {
					try {
						String filePath = c.getString(2);
						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(filePath,o);
						int REQUIRED_HEIGHT=140;
						int REQUIRED_WIDTH=140;

					    int height_tmp=o.outHeight;
					    int width_tmp=o.outWidth;
					    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
					    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

					    if (scaleh > 1 || scalew > 1) {
					    	if (scaleh > scalew){
					    		o.inSampleSize = scaleh;
					    	} else {
					    		o.inSampleSize = scalew;
					    	}
					    }
					    o.inJustDecodeBounds = false;
						Bitmap image1=BitmapFactory.decodeFile(filePath, o);
						BitmapDrawable image = new BitmapDrawable(image1);
						Bitmap bm1 = image.getBitmap();
						float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
						float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
						Matrix matrix = new Matrix();
						matrix.postScale(scaleWidth, scaleHeight);
						Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
								bm1.getWidth(), bm1.getHeight(), matrix, true);
						BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
						butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

					} catch (Exception ex) {
						Toast.makeText(this, "unable to find picture 2", Toast.LENGTH_SHORT).show();
					}
				}
				EditText mEdit;
        		mEdit   = (EditText)findViewById(R.id.editText200);
        		mEdit.setText(c.getString(2));
                mEdit   = (EditText)findViewById(R.id.editText300);
                mEdit.setText(c.getString(5));
                mEdit   = (EditText)findViewById(R.id.editText275);
                mEdit.setText(c.getString(20));
                db.close();
                c.close();
		}
		if (TtsActivity.boxpic.equals("3")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String stringpatha = c.getString(3);
			 boolean stringpath = stringpatha.endsWith("png");
				if (stringpath == true) {
				try {
					AssetManager am = this.getAssets();
					InputStream test = am.open(c.getString(3));
					BitmapDrawable img1 = new BitmapDrawable(test);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
					test.close();

				} catch (IOException ex) {
					Toast.makeText(this, "unable to find picture 3", Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					String filePath = c.getString(3);
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(filePath,o);
					int REQUIRED_HEIGHT=140;
					int REQUIRED_WIDTH=140;

				    int height_tmp=o.outHeight;
				    int width_tmp=o.outWidth;
				    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
				    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

				    if (scaleh > 1 || scalew > 1) {
				    	if (scaleh > scalew){
				    		o.inSampleSize = scaleh;
				    	} else {
				    		o.inSampleSize = scalew;
				    	}
				    }
				    o.inJustDecodeBounds = false;
					Bitmap image1=BitmapFactory.decodeFile(filePath, o);
					BitmapDrawable image = new BitmapDrawable(image1);
					Bitmap bm1 = image.getBitmap();
					float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
					float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(scaleWidth, scaleHeight);
					Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
							bm1.getWidth(), bm1.getHeight(), matrix, true);
					BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

				} catch (Exception ex) {
					Toast.makeText(this, "unable to find picture 3", Toast.LENGTH_SHORT).show();
				}
			}
			EditText mEdit;
    		mEdit   = (EditText)findViewById(R.id.editText200);
    		mEdit.setText(c.getString(3));
            mEdit   = (EditText)findViewById(R.id.editText300);
            mEdit.setText(c.getString(6));
            mEdit   = (EditText)findViewById(R.id.editText275);
            mEdit.setText(c.getString(21));
            db.close();
            c.close();
		}
		if (TtsActivity.boxpic.equals("4")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			String stringpatha = c.getString(7);
			 boolean stringpath = stringpatha.endsWith("png");
				if (stringpath == true) {
				try {
					AssetManager am = this.getAssets();
					InputStream test = am.open(c.getString(7));
					BitmapDrawable img1 = new BitmapDrawable(test);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
					test.close();

				} catch (IOException ex) {
					Toast.makeText(this, "unable to find picture 4", Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					String filePath = c.getString(7);
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(filePath,o);
					int REQUIRED_HEIGHT=140;
					int REQUIRED_WIDTH=140;

				    int height_tmp=o.outHeight;
				    int width_tmp=o.outWidth;
				    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
				    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

				    if (scaleh > 1 || scalew > 1) {
				    	if (scaleh > scalew){
				    		o.inSampleSize = scaleh;
				    	} else {
				    		o.inSampleSize = scalew;
				    	}
				    }
				    o.inJustDecodeBounds = false;
					Bitmap image1=BitmapFactory.decodeFile(filePath, o);
					BitmapDrawable image = new BitmapDrawable(image1);
					Bitmap bm1 = image.getBitmap();
					float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
					float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(scaleWidth, scaleHeight);
					Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
							bm1.getWidth(), bm1.getHeight(), matrix, true);
					BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

				} catch (Exception ex) {
					Toast.makeText(this, "unable to find picture 4", Toast.LENGTH_SHORT).show();
				}
			}
			EditText mEdit;
    		mEdit   = (EditText)findViewById(R.id.editText200);
    		mEdit.setText(c.getString(7));
            mEdit   = (EditText)findViewById(R.id.editText300);
            mEdit.setText(c.getString(10));
            mEdit   = (EditText)findViewById(R.id.editText275);
            mEdit.setText(c.getString(22));
            db.close();
            c.close();
		}
		if (TtsActivity.boxpic.equals("5")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String stringpatha = c.getString(8);
			 boolean stringpath = stringpatha.endsWith("png");
				if (stringpath == true) {
				try {
					AssetManager am = this.getAssets();
					InputStream test = am.open(c.getString(8));
					BitmapDrawable img1 = new BitmapDrawable(test);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
					test.close();

				} catch (IOException ex) {
					Toast.makeText(this, "unable to find picture 5", Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					String filePath = c.getString(8);
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(filePath,o);
					int REQUIRED_HEIGHT=140;
					int REQUIRED_WIDTH=140;

				    int height_tmp=o.outHeight;
				    int width_tmp=o.outWidth;
				    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
				    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

				    if (scaleh > 1 || scalew > 1) {
				    	if (scaleh > scalew){
				    		o.inSampleSize = scaleh;
				    	} else {
				    		o.inSampleSize = scalew;
				    	}
				    }
				    o.inJustDecodeBounds = false;
					Bitmap image1=BitmapFactory.decodeFile(filePath, o);
					BitmapDrawable image = new BitmapDrawable(image1);
					Bitmap bm1 = image.getBitmap();
					float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
					float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(scaleWidth, scaleHeight);
					Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
							bm1.getWidth(), bm1.getHeight(), matrix, true);
					BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

				} catch (Exception ex) {
					Toast.makeText(this, "unable to find picture 5", Toast.LENGTH_SHORT).show();
				}
			}
			EditText mEdit;
    		mEdit   = (EditText)findViewById(R.id.editText200);
    		mEdit.setText(c.getString(8));
            mEdit   = (EditText)findViewById(R.id.editText300);
            mEdit.setText(c.getString(11));
            mEdit   = (EditText)findViewById(R.id.editText275);
            mEdit.setText(c.getString(23));
            db.close();
            c.close();
		}
		if (TtsActivity.boxpic.equals("6")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String stringpatha = c.getString(9);
			 boolean stringpath = stringpatha.endsWith("png");
				if (stringpath == true) {
				try {
					AssetManager am = this.getAssets();
					InputStream test = am.open(c.getString(9));
					BitmapDrawable img1 = new BitmapDrawable(test);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
					test.close();

				} catch (IOException ex) {
					Toast.makeText(this, "unable to find picture 6", Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					String filePath = c.getString(9);
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(filePath,o);
					int REQUIRED_HEIGHT=140;
					int REQUIRED_WIDTH=140;

				    int height_tmp=o.outHeight;
				    int width_tmp=o.outWidth;
				    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
				    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

				    if (scaleh > 1 || scalew > 1) {
				    	if (scaleh > scalew){
				    		o.inSampleSize = scaleh;
				    	} else {
				    		o.inSampleSize = scalew;
				    	}
				    }
				    o.inJustDecodeBounds = false;
					Bitmap image1=BitmapFactory.decodeFile(filePath, o);
					BitmapDrawable image = new BitmapDrawable(image1);
					Bitmap bm1 = image.getBitmap();
					float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
					float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(scaleWidth, scaleHeight);
					Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
							bm1.getWidth(), bm1.getHeight(), matrix, true);
					BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

				} catch (Exception ex) {
					Toast.makeText(this, "unable to find picture 6", Toast.LENGTH_SHORT).show();
				}
			}
			EditText mEdit;
    		mEdit   = (EditText)findViewById(R.id.editText200);
    		mEdit.setText(c.getString(9));
            mEdit   = (EditText)findViewById(R.id.editText300);
            mEdit.setText(c.getString(12));
            mEdit   = (EditText)findViewById(R.id.editText275);
            mEdit.setText(c.getString(24));
            db.close();
            c.close();
		}
		if (TtsActivity.boxpic.equals("7")) {
			db.open();
		Cursor c = db.getTitle(TtsActivity.changepage);
		
		String stringpatha = c.getString(13);
		 boolean stringpath = stringpatha.endsWith("png");
			if (stringpath == true) {
			try {
				AssetManager am = this.getAssets();
				InputStream test = am.open(c.getString(13));
				BitmapDrawable img1 = new BitmapDrawable(test);
				butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
				test.close();

			} catch (IOException ex) {
				Toast.makeText(this, "unable to find picture 7", Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				String filePath = c.getString(13);
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath,o);
				int REQUIRED_HEIGHT=140;
				int REQUIRED_WIDTH=140;

			    int height_tmp=o.outHeight;
			    int width_tmp=o.outWidth;
			    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
			    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

			    if (scaleh > 1 || scalew > 1) {
			    	if (scaleh > scalew){
			    		o.inSampleSize = scaleh;
			    	} else {
			    		o.inSampleSize = scalew;
			    	}
			    }
			    o.inJustDecodeBounds = false;
				Bitmap image1=BitmapFactory.decodeFile(filePath, o);
				BitmapDrawable image = new BitmapDrawable(image1);
				Bitmap bm1 = image.getBitmap();
				float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
				float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
						bm1.getWidth(), bm1.getHeight(), matrix, true);
				BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
				butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

			} catch (Exception ex) {
				Toast.makeText(this, "unable to find picture 7", Toast.LENGTH_SHORT).show();
			}
		}
		EditText mEdit;
		mEdit   = (EditText)findViewById(R.id.editText200);
		mEdit.setText(c.getString(13));
        mEdit   = (EditText)findViewById(R.id.editText300);
        mEdit.setText(c.getString(16));
        mEdit   = (EditText)findViewById(R.id.editText275);
        mEdit.setText(c.getString(25));
        db.close();
        c.close();
		}
		if (TtsActivity.boxpic.equals("8")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String stringpatha = c.getString(14);
			 boolean stringpath = stringpatha.endsWith("png");
				if (stringpath == true) {
				try {
					AssetManager am = this.getAssets();
					InputStream test = am.open(c.getString(14));
					BitmapDrawable img1 = new BitmapDrawable(test);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
					test.close();

				} catch (IOException ex) {
					Toast.makeText(this, "unable to find picture 8", Toast.LENGTH_SHORT).show();
				}
			} else {
				try {
					String filePath = c.getString(14);
					BitmapFactory.Options o = new BitmapFactory.Options();
					o.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(filePath,o);
					int REQUIRED_HEIGHT=140;
					int REQUIRED_WIDTH=140;

				    int height_tmp=o.outHeight;
				    int width_tmp=o.outWidth;
				    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
				    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

				    if (scaleh > 1 || scalew > 1) {
				    	if (scaleh > scalew){
				    		o.inSampleSize = scaleh;
				    	} else {
				    		o.inSampleSize = scalew;
				    	}
				    }
				    o.inJustDecodeBounds = false;
					Bitmap image1=BitmapFactory.decodeFile(filePath, o);
					BitmapDrawable image = new BitmapDrawable(image1);
					Bitmap bm1 = image.getBitmap();
					float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
					float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale(scaleWidth, scaleHeight);
					Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
							bm1.getWidth(), bm1.getHeight(), matrix, true);
					BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
					butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

				} catch (Exception ex) {
					Toast.makeText(this, "unable to find picture 8", Toast.LENGTH_SHORT).show();
				}
			}
			EditText mEdit;
    		mEdit   = (EditText)findViewById(R.id.editText200);
    		mEdit.setText(c.getString(14));
            mEdit   = (EditText)findViewById(R.id.editText300);
            mEdit.setText(c.getString(17));
            mEdit   = (EditText)findViewById(R.id.editText275);
            mEdit.setText(c.getString(26));
            db.close();
            c.close();
		}
		if (TtsActivity.boxpic.equals("9")) {
		db.open();
		Cursor c = db.getTitle(TtsActivity.changepage);
		
		String stringpatha = c.getString(15);
		 boolean stringpath = stringpatha.endsWith("png");
			if (stringpath == true) {
			try {
				AssetManager am = this.getAssets();
				InputStream test = am.open(c.getString(15));
				BitmapDrawable img1 = new BitmapDrawable(test);
				butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
				test.close();

			} catch (IOException ex) {
				Toast.makeText(this, "unable to find picture 9", Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				String filePath = c.getString(15);
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath,o);
				int REQUIRED_HEIGHT=140;
				int REQUIRED_WIDTH=140;

			    int height_tmp=o.outHeight;
			    int width_tmp=o.outWidth;
			    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
			    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

			    if (scaleh > 1 || scalew > 1) {
			    	if (scaleh > scalew){
			    		o.inSampleSize = scaleh;
			    	} else {
			    		o.inSampleSize = scalew;
			    	}
			    }
			    o.inJustDecodeBounds = false;
				Bitmap image1=BitmapFactory.decodeFile(filePath, o);
				BitmapDrawable image = new BitmapDrawable(image1);
				Bitmap bm1 = image.getBitmap();
				float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
				float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
				Matrix matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
				Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
						bm1.getWidth(), bm1.getHeight(), matrix, true);
				BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
				butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

			} catch (Exception ex) {
				Toast.makeText(this, "unable to find picture 9", Toast.LENGTH_SHORT).show();
			}
		}
		EditText mEdit;
		mEdit   = (EditText)findViewById(R.id.editText200);
		mEdit.setText(c.getString(15));
        mEdit   = (EditText)findViewById(R.id.editText300);
        mEdit.setText(c.getString(18));
        mEdit   = (EditText)findViewById(R.id.editText275);
        mEdit.setText(c.getString(27));
        db.close();
        c.close();
		}	
			
			Button exit = (Button) findViewById(R.id.button75);
            exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            finish();
                            TtsActivity.nav.performClick();
                    }
            });
			
        Button forward = (Button) findViewById(R.id.button35);
        forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                	photoPickerIntent.setType("image/*");
            		startActivityForResult(photoPickerIntent, 1);
                }
        });
        
        Button restore = (Button) findViewById(R.id.button73);
        restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	Toast t = Toast.makeText(Edit1.this, "getExternalStorageDirectory: " + Environment.getExternalStorageDirectory(), Toast.LENGTH_SHORT);
                    t.show();
                	try {
                        File sd = Environment.getExternalStorageDirectory();
                        File data = Environment.getDataDirectory();

                        if (sd.canRead()) {
                                String  currentDBPath  = "/data/com.VELLATRA.tts/databases/myvoice"; 
                                String backupDBPath = "myvoice";
                                File backupDB = new File(sd, backupDBPath);
                                File currentDB = new File(data, currentDBPath);

                                if (backupDB.exists()) {
                                        try (FileChannel src = new FileInputStream(backupDB).
getChannel();
                                        FileChannel dst = new FileOutputStream(currentDB).
getChannel()) {
                                                dst.transferFrom(src, 0, src.size());
                                        }
                                } else {
                                	Toast t2 = Toast.makeText(Edit1.this, "Can't Find BackUp File", Toast.LENGTH_SHORT);
                                    t2.show();
                                }
                        } else {
                        	Toast t2 = Toast.makeText(Edit1.this, "No SDCard", Toast.LENGTH_SHORT);
                            t2.show();
                        }
                } catch (Exception e) {
                	Toast t2 = Toast.makeText(Edit1.this, "Problem Reading SDCard", Toast.LENGTH_SHORT);
                    t2.show();
                }
                }
        });
        
        Button update = (Button) findViewById(R.id.button160);
        update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { 
                	if (TtsActivity.boxpic.equals("1")) {
                		check1();
                	}
                	if (TtsActivity.boxpic.equals("2")) {
                		check2();
                	}
                	if (TtsActivity.boxpic.equals("3")) {
                		check3();
                	}
                	if (TtsActivity.boxpic.equals("4")) {
                		check4();
                	}
                	if (TtsActivity.boxpic.equals("5")) {
                		check5();
                	}
                	if (TtsActivity.boxpic.equals("6")) {
                		check6();
                	}
                	if (TtsActivity.boxpic.equals("7")) {
                		check7();
                	}
                	if (TtsActivity.boxpic.equals("8")) {
                		check8();
                	}
                	if (TtsActivity.boxpic.equals("9")) {
                		check9();
                	}
                	
                	try {
                        File sd = Environment.getExternalStorageDirectory();
                        File data = Environment.getDataDirectory();

                        if (sd.canWrite()) {
                                String  currentDBPath  = "/data/com.VELLATRA.tts/databases/myvoice"; 
                                String backupDBPath = "myvoice";
                                File currentDB = new File(data, currentDBPath);
                                File backupDB = new File(sd, backupDBPath);

                                if (currentDB.exists()) {
                                        try (FileChannel src = new FileInputStream(currentDB).
getChannel();
                                        FileChannel dst = new FileOutputStream(backupDB).
getChannel()) {
                                                dst.transferFrom(src, 0, src.size());
                                        }
                                }
                        } else {
                        	Toast t2 = Toast.makeText(Edit1.this, "No SDCard Can Not Auto Backup", Toast.LENGTH_SHORT);
                            t2.show();
                        }
                } catch (Exception e) {
                	Toast t2 = Toast.makeText(Edit1.this, "Problem Reading SDCard", Toast.LENGTH_SHORT);
                    t2.show();
                } 
                }
        });
	
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A cancelled pick leaves the editor and its unsaved fields as they were.
        if (resultCode != RESULT_OK) {
        	return;
        }
        try {
        	Uri imageData = data.getData();
    		String[] projection = {MediaStore.Images.Media.DATA};
    		Cursor actualimagecursor = managedQuery(imageData,projection,null,null,null);
    		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    		actualimagecursor.moveToFirst();
    		String img_path = actualimagecursor.getString(actual_image_column_index);
    		picpath = img_path;
    		
    		EditText mEdit;
    		mEdit   = (EditText)findViewById(R.id.editText200);
    		mEdit.setText(picpath);
    		
    		String filePath = picpath;
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath,o);
			int REQUIRED_HEIGHT=140;
			int REQUIRED_WIDTH=140;

		    int height_tmp=o.outHeight;
		    int width_tmp=o.outWidth;
		    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
		    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

		    if (scaleh > 1 || scalew > 1) {
		    	if (scaleh > scalew){
		    		o.inSampleSize = scaleh;
		    	} else {
		    		o.inSampleSize = scalew;
		    	}
		    }
		    o.inJustDecodeBounds = false;
			Bitmap image1=BitmapFactory.decodeFile(filePath, o);
			BitmapDrawable image = new BitmapDrawable(image1);
			Bitmap bm1 = image.getBitmap();
			float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
			float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
					bm1.getWidth(), bm1.getHeight(), matrix, true);
			BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
    		Button butimage = (Button) findViewById(R.id.button35);
            butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);
        } catch (Exception e) {
        	finish();
        } 
    
	}
	
	public void navigate() {
		DBAdapter db = new DBAdapter(this);
		db.open();
		Cursor c = db.getTitle(TtsActivity.changepage);
		message1 = c.getString(1);
		message2 = c.getString(2);
		message3 = c.getString(3);
		message4 = c.getString(4);
		message5 = c.getString(5);
		message6 = c.getString(6);
		message7 = c.getString(7);
		message8 = c.getString(8);
		message9 = c.getString(9);
		message10 = c.getString(10);
		message11 = c.getString(11);
		message12 = c.getString(12);
		message13 = c.getString(13);
		message14 = c.getString(14);
		message15 = c.getString(15);
		message16 = c.getString(16);
		message17 = c.getString(17);
		message18 = c.getString(18);
		message19 = c.getString(19);
		message20 = c.getString(20);
		message21 = c.getString(21);
		message22 = c.getString(22);
		message23 = c.getString(23);
		message24 = c.getString(24);
		message25 = c.getString(25);
		message26 = c.getString(26);
		message27 = c.getString(27);
		message28 = c.getString(28);
		
		db.close();
		c.close();
	}
	

	public void check1() {
		DBAdapter db = new DBAdapter(this); 
		EditText Path   = (EditText)findViewById(R.id.editText200);  
	    EditText Voice   = (EditText)findViewById(R.id.editText300);         
	    EditText Answer   = (EditText)findViewById(R.id.editText275);   
	    String path = Path.getText().toString();
	    String voice = Voice.getText().toString();
	    String answer = Answer.getText().toString();
	      db.open();
          db.updateTitle(TtsActivity.changepage,path,message2,message3,voice,message5,message6,message7,message8,message9,message10,message11,message12,message13,message14,message15,message16,message17,message18,answer,message20,message21,message22,message23,message24,message25,message26,message27,message28);
          db.close();
	}
	
	public void check2() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,path,message3,message4,voice,message6,message7,message8,message9,message10,message11,message12,message13,message14,message15,message16,message17,message18,message19,answer,message21,message22,message23,message24,message25,message26,message27,message28);
	          db.close();
}

	public void check3() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,message2,path,message4,message5,voice,message7,message8,message9,message10,message11,message12,message13,message14,message15,message16,message17,message18,message19,message20,answer,message22,message23,message24,message25,message26,message27,message28);
	          db.close();
}
	
	public void check4() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,message2,message3,message4,message5,message6,path,message8,message9,voice,message11,message12,message13,message14,message15,message16,message17,message18,message19,message20,message21,answer,message23,message24,message25,message26,message27,message28);
	          db.close();
}
	
	public void check5() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,message2,message3,message4,message5,message6,message7,path,message9,message10,voice,message12,message13,message14,message15,message16,message17,message18,message19,message20,message21,message22,answer,message24,message25,message26,message27,message28);
	          db.close();
}
	
	public void check6() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,message2,message3,message4,message5,message6,message7,message8,path,message10,message11,voice,message13,message14,message15,message16,message17,message18,message19,message20,message21,message22,message23,answer,message25,message26,message27,message28);
	          db.close();
}
	
	public void check7() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,message2,message3,message4,message5,message6,message7,message8,message9,message10,message11,message12,path,message14,message15,voice,message17,message18,message19,message20,message21,message22,message23,message24,answer,message26,message27,message28);
	          db.close();
}
	
	public void check8() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,message2,message3,message4,message5,message6,message7,message8,message9,message10,message11,message12,message13,path,message15,message16,voice,message18,message19,message20,message21,message22,message23,message24,message25,answer,message27,message28);
	          db.close();
}
	
	public void check9() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,message1,message2,message3,message4,message5,message6,message7,message8,message9,message10,message11,message12,message13,message14,path,message16,message17,voice,message19,message20,message21,message22,message23,message24,message25,message26,answer,message28);
	          db.close();
}

}
