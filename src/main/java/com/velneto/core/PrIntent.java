/*
 * Lets a B4A program build, inspect and pass on an Android Intent. initialize or initializeIntent
 * must be called first, because every other method works on the wrapped object through getObject.
 * The add and set methods change that one intent in place, the get methods read it back, and
 * getBaseIntent hands the intent itself to code that starts activities or services.
 */
package com.velneto.core;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;

@BA.ShortName("PersianIntent")
public class PrIntent extends AbsObjectWrapper<Intent> {
	
    /**
     * setFlag replaces all flags, so combine these with a bitwise OR before passing them, e.g.
     * FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static int FLAG_ACTIVITY_CLEAR_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP;
    public static int FLAG_ACTIVITY_NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK;
	public static  String 
	ACTION_MAIN    = "android.intent.action.MAIN",
	ACTION_CALL    = "android.intent.action.CALL",
	ACTION_DELETE  = "android.intent.action.DELETE",
	ACTION_EDIT    = "android.intent.action.EDIT",
	ACTION_VIEW    = "android.intent.action.VIEW",
	ACTION_SEND    = "android.intent.action.SEND",
	ACTION_GET_CONTENT    = "android.intent.action.GET_CONTENT",
	ACTION_PICK    = "android.intent.action.PICK",
	ImageType      = "image/*",
	ApplicationType      = "application/*",
	VideoType      = "video/*",
	AudioType      = "audio/*",
	TextType      = "text/*"
	;
	
    public void initialize() {
        setObject(new Intent());
    }
    public void initializeIntent(Intent inte)
    {
    	 setObject(inte);
    }
    public void Dump()
{		Bundle extras = getObject().getExtras();
	 
		// An intent with no extras logs nothing, not even the start and end markers.
		if (extras != null) {
		
			 Iterator<String> it = extras.keySet().iterator();
			 BA.Log("Dumping Intent start");
			while (it.hasNext() ) {
				String  tag = it.next();
	 				BA.Log("["+tag+"="+extras.get(tag)+"]");
	  			 
			} 
			BA.Log("Dumping Intent end");
		}
	
}
    public Intent retriveLaunchIntentForPackage(String packagename)
    {
    	// PackageManager returns null when the package has no launcher activity.
    	return BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packagename);

    	
    }
    public void addAction(String Str)
    {
    	getObject().setAction(Str);
    }
    public String getAction()
    {
    	return getObject().getAction();
    }
    public void addDataFromFile(String FileName)
    {
    	Uri myUri = Uri.fromFile(new File(FileName));
        getObject().setData(myUri);
    	
    }
    public void addData(String uri)
    {
    	getObject().setData(Uri.parse(uri));
    }
    public void addPackage(String packageName)
    {
    	getObject().setPackage(packageName);
    }
    public boolean HasExtra(String Key)
    {
    	return getObject().hasExtra(Key);
    }
    public int getFlags()
    {
    	return getObject().getFlags();
    }
    public void AddCategory(String cat)
    {
    	getObject().addCategory(cat);
    	
    }
    public String GetData()
    {
    	return getObject().getDataString();
    	
    }
    public String ExtrasToString()
    {
    	Bundle ext= getObject().getExtras();
    	if(null==ext)
    		return "no extras";
    	return ext.toString();
    }
	public Object getExtra2(String Key)
	{
		Bundle ext= getObject().getExtras();
		// With no extras bundle this returns the text "no extras" rather than null, so callers
		// always get an object.
		if(null==ext)
			return "no extras";
		return ext.get(Key);
		
	}
	public void PutExtra2(String Key,Object b)
	{
		 Bundle bundle = new Bundle();
		 // The value must be Parcelable or the cast throws ClassCastException; putExtras merges
		 // the new key into the existing extras.
		 bundle.putParcelable(Key, (Parcelable) b);

		getObject().putExtras(bundle);
	}
	public void PutExtra(String Key,Object o)
	{
		 
		// Serializable is checked first, so an object that is both is stored as Serializable; an
		// object that is neither leaves the intent unchanged.
		if(o instanceof Serializable)
			getObject().putExtra(Key, (Serializable) o);
		else if(o instanceof Parcelable)
			getObject().putExtra(Key, (Parcelable) o);

	}
	public Object GetExtra(String Key)
	{
		// Reads through getSerializableExtra, which matches values stored as Serializable by
		// PutExtra; getExtra2 reads any type from the bundle.
		return getObject().getSerializableExtra(Key);
		 
	}
	public void SetComponent(String component)
	{
		// Expects the "package/class" form, e.g. "com.example/.Main" becomes class
		// com.example.Main; a string without '/' yields null and clears the component.
		getObject().setComponent(ComponentName.unflattenFromString(component));
		 
 	}
	public void SetComponent2(String pkg,String cls)
	{
		getObject().setComponent(new ComponentName(pkg,cls));
		
 	}

	
	public void setFlag(int Flag)
	{
		getObject().setFlags(Flag);
		
	}
	public void setType(String Type)
	{
		// Android's setType clears any data set earlier, so setDataAndType is needed to keep both.
		getObject().setType(Type);
		
	}
	public void setDataAndType(String uri,String Type)
	{
		getObject().setDataAndType(Uri.parse(uri), Type);

		
	}
	public void SetDataAndType2(Uri uri,String Type)
	{
		getObject().setDataAndType(uri, Type);
	 
	}
	public Intent getBaseIntent()
	{
		return getObject();
		
	}



}
