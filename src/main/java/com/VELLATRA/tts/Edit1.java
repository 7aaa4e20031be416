/*
 * Runs an editor screen for one of nine picture tiles on a page row that DBAdapter stores, and
 * keeps a copy of that database file on external storage. onCreate first loads the whole row into
 * fields through readPage. It then uses TtsActivity.boxpic to choose the tile, shows that tile's
 * picture on the image button, and fills three text boxes with the tile's path, caption and
 * target. Picking a new image through the system picker ends in onActivityResult, which puts the
 * chosen path into the path box and previews it. The update button writes the row back through the
 * matching saveTile method and then copies the database file out as a backup, while the restore
 * button copies that backup over the database file.
 */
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
import android.speech.tts.TextToSpeech;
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

/**
 * The activity holds a snapshot of one row in its fields, so every save rewrites the full row from
 * that snapshot plus the three edited values.
 */
public class Edit1 extends Activity {
	protected static final String TAG = null;
	/**
	 * Path of the image most recently chosen in the picker; onActivityResult sets it, and the same
	 * value also goes into the path box, which is what the save methods read.
	 */
	public String picpath;
	/**
	 * Snapshot of the row for TtsActivity.changepage, filled by readPage in onCreate before
	 * anything else reads it. The 28 values map to cursor columns 1 to 28 in this order: pictures
	 * 1 to 3, captions 1 to 3, pictures 4 to 6, captions 4 to 6, pictures 7 to 9, captions 7 to 9,
	 * targets 1 to 9, then category.
	 */
	public String picture1,picture2,picture3,caption1,caption2,caption3,picture4,picture5,picture6,caption4,caption5,caption6,picture7,picture8,picture9,caption7,caption8,caption9,target1,target2,target3,target4,target5,target6,target7,target8,target9,category;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit1);
		// The result code is TextToSpeech.Engine.CHECK_VOICE_DATA_PASS with an empty intent. It is
		// set before any other work and is not changed later in this code, so the caller gets it
		// however the activity ends.
		Intent intent = new Intent();
		setResult(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, intent);
		
		// The same button both shows the tile's current picture and opens the image picker when
		// tapped.
		Button butimage = (Button) findViewById(R.id.button35);

		// readPage must run before any saveTile call, because those methods write back every field
		// it fills; a field left unset would be written into the row as is.
		readPage();
		DBAdapter db = new DBAdapter(this);
		// Exactly one of the nine blocks below can match, because each compares boxpic with a
		// different string. Tile 1 uses cursor column 1 for its picture, 4 for its caption and 19
		// for its target.
		if (TtsActivity.boxpic.equals("1")) {
			 db.open();
			 Cursor c = db.getTitle(TtsActivity.changepage);
			 // The picture value is treated in one of two ways. A name ending in "png" is opened
			 // from the app's assets, and anything else is read as a file path.
			 String fileName = c.getString(1);
				if (fileName.endsWith("png")) {
					try {
						AssetManager am = this.getAssets();
						// The asset stream is drawn at its own size, with none of the downsampling
						// or resizing the file branch does.
						InputStream test = am.open(c.getString(1));
						BitmapDrawable img1 = new BitmapDrawable(test);
						butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	
						// The stream is closed only after the drawable has been built and set. If
						// open throws, nothing is left to close and the toast shows instead.
						test.close();

					} catch (IOException ex) {
						Toast.makeText(this, "unable to find picture 1", Toast.LENGTH_SHORT).show();
					}
				} else {
					try {
						String filePath = c.getString(1);
						// The first decodeFile call has inJustDecodeBounds set, so it fills only
						// outWidth and outHeight and does not allocate pixels. This lets the
						// sample size be chosen before the real decode.
						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(filePath,o);
						int REQUIRED_HEIGHT=140;
						int REQUIRED_WIDTH=140;

					    int height_tmp=o.outHeight;
					    int width_tmp=o.outWidth;
					    // Each side's factor is the ceiling of its size divided by 140. For a 1000
					    // by 600 file, scaleh is ceil(4.29) = 5 and scalew is ceil(7.14) = 8.
					    int scaleh = (int)Math.ceil((float)height_tmp/(float)REQUIRED_HEIGHT);
					    int scalew = (int)Math.ceil((float)width_tmp /(float)REQUIRED_WIDTH);

					    // The larger factor wins, so both sides end up at or below about 140
					    // pixels; in the example, inSampleSize 8 gives a 125 by 75 bitmap. When
					    // both factors are 1 or less, inSampleSize stays at its default and the
					    // file decodes at full size.
					    if (scaleh > 1 || scalew > 1) {
					    	if (scaleh > scalew){
					    		o.inSampleSize = scaleh;
					    	} else {
					    		o.inSampleSize = scalew;
					    	}
					    }
					    // The flag must be cleared, or the second decodeFile call would again
					    // return no bitmap.
					    o.inJustDecodeBounds = false;
						Bitmap image1=BitmapFactory.decodeFile(filePath, o);
						BitmapDrawable image = new BitmapDrawable(image1);
						Bitmap bm1 = image.getBitmap();
						// After sampling, the bitmap is scaled on each axis to the
						// TtsActivity.newWidth by TtsActivity.newHeight target. Width and height
						// are scaled separately, so the aspect ratio is not kept.
						float scaleWidth = TtsActivity.newWidth / bm1.getWidth();
						float scaleHeight = TtsActivity.newHeight / bm1.getHeight();
						Matrix matrix = new Matrix();
						matrix.postScale(scaleWidth, scaleHeight);
						// createBitmap applies the scale matrix to the whole source bitmap, and
						// the last argument, true, turns on filtering while it scales.
						Bitmap resizedBitmap = Bitmap.createBitmap(bm1, 0, 0,
								bm1.getWidth(), bm1.getHeight(), matrix, true);
						BitmapDrawable img1 = new BitmapDrawable(resizedBitmap);
						butimage.setCompoundDrawablesWithIntrinsicBounds(null, img1, null, null);	

					} catch (Exception ex) {
						Toast.makeText(this, "unable to find picture 1", Toast.LENGTH_SHORT).show();
					}
				}
				// The three boxes get the raw column values: the picture path or asset name, then
				// the caption, then the target. The save methods later read them back from the
				// same three boxes.
				EditText mEdit;
        		mEdit   = (EditText)findViewById(R.id.editText200);
        		mEdit.setText(c.getString(1));
                mEdit   = (EditText)findViewById(R.id.editText300);
                mEdit.setText(c.getString(4));
                mEdit   = (EditText)findViewById(R.id.editText275);
                mEdit.setText(c.getString(19));
                // The database is closed before the cursor. Both were opened in this block, so
                // each tile block opens and closes its own connection.
                db.close();
                c.close();
		}
		// Tile 2 follows the same steps using columns 2, 5 and 20.
		if (TtsActivity.boxpic.equals("2")) {
			 db.open();
			 Cursor c = db.getTitle(TtsActivity.changepage);
				String fileName = c.getString(2);
					if (fileName.endsWith("png")) {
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
		// Tile 3 uses columns 3, 6 and 21, the last tile of the first group of three.
		if (TtsActivity.boxpic.equals("3")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String fileName = c.getString(3);
				if (fileName.endsWith("png")) {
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
		// Tile 4 starts the second group, so the columns jump to 7, 10 and 22. Picture and caption
		// columns for tile n are 1 + 6g + p and 4 + 6g + p, where g = (n - 1) / 3 and p = (n - 1)
		// % 3; here g = 1 and p = 0.
		if (TtsActivity.boxpic.equals("4")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			String fileName = c.getString(7);
				if (fileName.endsWith("png")) {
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
		// Tile 5 uses columns 8, 11 and 23 (g = 1, p = 1).
		if (TtsActivity.boxpic.equals("5")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String fileName = c.getString(8);
				if (fileName.endsWith("png")) {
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
		// Tile 6 uses columns 9, 12 and 24.
		if (TtsActivity.boxpic.equals("6")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String fileName = c.getString(9);
				if (fileName.endsWith("png")) {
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
		// Tile 7 begins the third group and uses columns 13, 16 and 25.
		if (TtsActivity.boxpic.equals("7")) {
			db.open();
		Cursor c = db.getTitle(TtsActivity.changepage);
		
		String fileName = c.getString(13);
			if (fileName.endsWith("png")) {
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
		// Tile 8 uses columns 14, 17 and 26.
		if (TtsActivity.boxpic.equals("8")) {
			db.open();
			Cursor c = db.getTitle(TtsActivity.changepage);
			
			String fileName = c.getString(14);
				if (fileName.endsWith("png")) {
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
		// Tile 9 uses columns 15, 18 and 27, the last picture, caption and target columns; column
		// 28 is the category.
		if (TtsActivity.boxpic.equals("9")) {
		db.open();
		Cursor c = db.getTitle(TtsActivity.changepage);
		
		String fileName = c.getString(15);
			if (fileName.endsWith("png")) {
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
			
			// Leaving goes through this button and does not save. Edits not applied with the
			// update button are dropped.
			Button exit = (Button) findViewById(R.id.button75);
            exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            finish();
                            // finish() only marks this activity to close, so the click on
                            // TtsActivity.nav still runs in this handler right after it.
                            TtsActivity.nav.performClick();
                    }
            });
			
        // Opens any app that handles ACTION_PICK for images; the chosen item comes back to
        // onActivityResult.
        butimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                	photoPickerIntent.setType("image/*");
            		// Request code 1 is the only request this activity starts, and
            		// onActivityResult does not check it.
            		startActivityForResult(photoPickerIntent, 1);
                }
        });
        
        // Restore copies the file "myvoice" from the root of external storage over the app's
        // database file. It replaces every page in the database, not just this tile, and does not
        // reload the fields or boxes on this screen.
        Button restore = (Button) findViewById(R.id.button73);
        restore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// This first toast only shows which external storage directory is in use.
                	Toast t = Toast.makeText(Edit1.this, "getExternalStorageDirectory: " + Environment.getExternalStorageDirectory(), Toast.LENGTH_SHORT);
                    t.show();
                	try {
                        File sd = Environment.getExternalStorageDirectory();
                        File data = Environment.getDataDirectory();

                        if (sd.canRead()) {
                                // The database path is relative to Environment.getDataDirectory(),
                                // so the file is that directory joined with this path under the
                                // app's package folder.
                                String  currentDBPath  = "/data/com.VELLATRA.tts/databases/myvoice"; 
                                String backupDBPath = "myvoice";
                                File backupDB = new File(sd, backupDBPath);
                                File currentDB = new File(data, currentDBPath);

                                // If there is no backup, the database file is left alone.
                                if (backupDB.exists()) {
                                        // Both channels are closed by try-with-resources, even
                                        // when the copy throws. Opening a FileOutputStream
                                        // truncates the target first, so a copy that fails partway
                                        // can leave the target cut short.
                                        try (FileChannel src = new FileInputStream(backupDB).
getChannel();
                                        FileChannel dst = new FileOutputStream(currentDB).
getChannel()) {
                                                // transferFrom copies src.size() bytes starting at
                                                // position 0 of the destination.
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
        
        // Update saves first and backs up second, so the backup copy already has the edit just
        // written.
        Button update = (Button) findViewById(R.id.button160);
        update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { 
                	// Only the saveTile method for the tile being edited runs. Each one rewrites
                	// the whole row, replacing only that tile's three columns.
                	if (TtsActivity.boxpic.equals("1")) {
                		saveTile1();
                	}
                	if (TtsActivity.boxpic.equals("2")) {
                		saveTile2();
                	}
                	if (TtsActivity.boxpic.equals("3")) {
                		saveTile3();
                	}
                	if (TtsActivity.boxpic.equals("4")) {
                		saveTile4();
                	}
                	if (TtsActivity.boxpic.equals("5")) {
                		saveTile5();
                	}
                	if (TtsActivity.boxpic.equals("6")) {
                		saveTile6();
                	}
                	if (TtsActivity.boxpic.equals("7")) {
                		saveTile7();
                	}
                	if (TtsActivity.boxpic.equals("8")) {
                		saveTile8();
                	}
                	if (TtsActivity.boxpic.equals("9")) {
                		saveTile9();
                	}
                	
                	// The backup runs on every update and overwrites any earlier "myvoice" file on
                	// external storage.
                	try {
                        File sd = Environment.getExternalStorageDirectory();
                        File data = Environment.getDataDirectory();

                        // Writing needs canWrite on the storage root; restore checks only canRead.
                        if (sd.canWrite()) {
                                String  currentDBPath  = "/data/com.VELLATRA.tts/databases/myvoice"; 
                                String backupDBPath = "myvoice";
                                File currentDB = new File(data, currentDBPath);
                                File backupDB = new File(sd, backupDBPath);

                                // If the database file does not exist yet, no backup is made and
                                // no message is shown.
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
                	// The same message is used for write failures as for read failures.
                	Toast t2 = Toast.makeText(Edit1.this, "Problem Reading SDCard", Toast.LENGTH_SHORT);
                    t2.show();
                } 
                }
        });
	
	}

	/**
	 * Called with the picker result. It stores the chosen image path, shows it in the path box and
	 * previews it on the button; nothing is saved to the database until update is pressed.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A cancelled pick leaves the editor and its unsaved fields as they were.
        if (resultCode != RESULT_OK) {
        	return;
        }
        try {
        	// getData is the content URI of the picked image. It is turned into a file path by
        	// looking up the MediaStore DATA column.
        	Uri imageData = data.getData();
    		String[] projection = {MediaStore.Images.Media.DATA};
    		// managedQuery ties the cursor to the activity's lifecycle, which is why this method
    		// never closes it.
    		Cursor actualimagecursor = managedQuery(imageData,projection,null,null,null);
    		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    		// Only the first row is read, since a single-item pick yields one row.
    		actualimagecursor.moveToFirst();
    		String img_path = actualimagecursor.getString(actual_image_column_index);
    		picpath = img_path;
    		
    		EditText mEdit;
    		mEdit   = (EditText)findViewById(R.id.editText200);
    		// The chosen path replaces the path box text, so the next save stores this path in the
    		// tile's picture column.
    		mEdit.setText(picpath);
    		
    		// The preview uses the same bounds pass, sample size rule and resize as the file
    		// branch in onCreate; a 1000 by 600 pick again decodes at 125 by 75 before scaling.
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
	
	/**
	 * Loads all 28 columns of the row for TtsActivity.changepage into the fields. The cursor is
	 * read right after getTitle, with no move of its own, so it relies on getTitle returning a
	 * cursor already on the row.
	 */
	public void readPage() {
		DBAdapter db = new DBAdapter(this);
		db.open();
		Cursor c = db.getTitle(TtsActivity.changepage);
		// Column order matches the field order in the declaration: three pictures, three captions,
		// repeated for each group, then nine targets.
		picture1 = c.getString(1);
		picture2 = c.getString(2);
		picture3 = c.getString(3);
		caption1 = c.getString(4);
		caption2 = c.getString(5);
		caption3 = c.getString(6);
		picture4 = c.getString(7);
		picture5 = c.getString(8);
		picture6 = c.getString(9);
		caption4 = c.getString(10);
		caption5 = c.getString(11);
		caption6 = c.getString(12);
		picture7 = c.getString(13);
		picture8 = c.getString(14);
		picture9 = c.getString(15);
		caption7 = c.getString(16);
		caption8 = c.getString(17);
		caption9 = c.getString(18);
		target1 = c.getString(19);
		target2 = c.getString(20);
		target3 = c.getString(21);
		target4 = c.getString(22);
		target5 = c.getString(23);
		target6 = c.getString(24);
		target7 = c.getString(25);
		target8 = c.getString(26);
		target9 = c.getString(27);
		// Category is read only so the save methods can write it back unchanged; nothing on this
		// screen edits it.
		category = c.getString(28);
		
		db.close();
		c.close();
	}
	

	/**
	 * Writes tile 1 from the three boxes and every other column from the readPage snapshot.
	 * Changes made to the row by other code after onCreate are overwritten.
	 */
	public void saveTile1() {
		DBAdapter db = new DBAdapter(this); 
		EditText Path   = (EditText)findViewById(R.id.editText200);  
	    EditText Voice   = (EditText)findViewById(R.id.editText300);         
	    EditText Answer   = (EditText)findViewById(R.id.editText275);   
	    // The box text is read as is, so an empty box stores an empty string in that column.
	    String path = Path.getText().toString();
	    String voice = Voice.getText().toString();
	    String answer = Answer.getText().toString();
	      db.open();
          // After the page key, updateTitle takes values in column order 1 to 28. For tile 1, path
          // goes in slot 1, voice in slot 4 and answer in slot 19.
          db.updateTitle(TtsActivity.changepage,path,picture2,picture3,voice,caption2,caption3,picture4,picture5,picture6,caption4,caption5,caption6,picture7,picture8,picture9,caption7,caption8,caption9,answer,target2,target3,target4,target5,target6,target7,target8,target9,category);
          db.close();
	}
	
	/**
	 * Same as saveTile1, with the box values put into slots 2, 5 and 20.
	 */
	public void saveTile2() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          // picture1, caption1 and target1 come from the snapshot here, so the tile 1 values
	          // stay as readPage found them.
	          db.updateTitle(TtsActivity.changepage,picture1,path,picture3,caption1,voice,caption3,picture4,picture5,picture6,caption4,caption5,caption6,picture7,picture8,picture9,caption7,caption8,caption9,target1,answer,target3,target4,target5,target6,target7,target8,target9,category);
	          db.close();
}

	/**
	 * Tile 3 writes path, voice and answer into slots 3, 6 and 21.
	 */
	public void saveTile3() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,picture1,picture2,path,caption1,caption2,voice,picture4,picture5,picture6,caption4,caption5,caption6,picture7,picture8,picture9,caption7,caption8,caption9,target1,target2,answer,target4,target5,target6,target7,target8,target9,category);
	          db.close();
}
	
	/**
	 * Tile 4 writes into slots 7, 10 and 22, the first tile of the second group.
	 */
	public void saveTile4() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          // path replaces picture4 and voice replaces caption4, which are the seventh and
	          // tenth values after the page key.
	          db.updateTitle(TtsActivity.changepage,picture1,picture2,picture3,caption1,caption2,caption3,path,picture5,picture6,voice,caption5,caption6,picture7,picture8,picture9,caption7,caption8,caption9,target1,target2,target3,answer,target5,target6,target7,target8,target9,category);
	          db.close();
}
	
	/**
	 * Tile 5 writes into slots 8, 11 and 23.
	 */
	public void saveTile5() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,picture1,picture2,picture3,caption1,caption2,caption3,picture4,path,picture6,caption4,voice,caption6,picture7,picture8,picture9,caption7,caption8,caption9,target1,target2,target3,target4,answer,target6,target7,target8,target9,category);
	          db.close();
}
	
	/**
	 * Tile 6 writes into slots 9, 12 and 24.
	 */
	public void saveTile6() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,picture1,picture2,picture3,caption1,caption2,caption3,picture4,picture5,path,caption4,caption5,voice,picture7,picture8,picture9,caption7,caption8,caption9,target1,target2,target3,target4,target5,answer,target7,target8,target9,category);
	          db.close();
}
	
	/**
	 * Tile 7 writes into slots 13, 16 and 25, the first tile of the third group.
	 */
	public void saveTile7() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,picture1,picture2,picture3,caption1,caption2,caption3,picture4,picture5,picture6,caption4,caption5,caption6,path,picture8,picture9,voice,caption8,caption9,target1,target2,target3,target4,target5,target6,answer,target8,target9,category);
	          db.close();
}
	
	/**
	 * Tile 8 writes into slots 14, 17 and 26.
	 */
	public void saveTile8() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          db.updateTitle(TtsActivity.changepage,picture1,picture2,picture3,caption1,caption2,caption3,picture4,picture5,picture6,caption4,caption5,caption6,picture7,path,picture9,caption7,voice,caption9,target1,target2,target3,target4,target5,target6,target7,answer,target9,category);
	          db.close();
}
	
	/**
	 * Tile 9 writes into slots 15, 18 and 27; category in slot 28 is always passed through
	 * unchanged.
	 */
	public void saveTile9() {
			DBAdapter db = new DBAdapter(this); 
			EditText Path   = (EditText)findViewById(R.id.editText200);  
		    EditText Voice   = (EditText)findViewById(R.id.editText300);         
		    EditText Answer   = (EditText)findViewById(R.id.editText275);   
		    String path = Path.getText().toString();
		    String voice = Voice.getText().toString();
		    String answer = Answer.getText().toString();
		      db.open();
	          // Apart from the page key, all 28 arguments must stay in column order. Swapping two
	          // of them would store a value in another tile's column.
	          db.updateTitle(TtsActivity.changepage,picture1,picture2,picture3,caption1,caption2,caption3,picture4,picture5,picture6,caption4,caption5,caption6,picture7,picture8,path,caption7,caption8,voice,target1,target2,target3,target4,target5,target6,target7,target8,answer,category);
	          db.close();
}

}
