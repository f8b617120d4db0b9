/*
 * Lets the signed-in user edit first and last name, phone with country code, email, emergency
 * contact and profile picture. setProfileData fills the form from MyApp.prefUtill. The save button
 * runs validData and then editProfileApiCall, which sends all fields plus an optional image as a
 * multipart request. When the returned status is accepted, it writes the returned values back to
 * prefUtill and refills the form. A picture change runs a permission request, then the
 * camera/gallery bottom sheet, then a camera or gallery activity whose result ends up in
 * photoFile. photoFile is shared by all these steps: it is uploaded on save and deleted after a
 * successful save, a cancelled capture, or on destroy.
 */
package com.fenralor.user.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.pojo.editProfile.EditProfilePojo;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileActivity extends BaseActivity {

    private static final String TAG = "EditProfileActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.edt_main_editProfile_firstName)
    EditText edtMainEditProfileFirstName;
    @BindView(R.id.edt_main_editProfile_lastName)
    EditText edtMainEditProfileLastName;
    @BindView(R.id.edt_main_editProfile_contactNo)
    EditText edtMainEditProfileContactNo;
    @BindView(R.id.edt_main_editProfile_email)
    EditText edtMainEditProfileEmail;
    @BindView(R.id.edt_main_editProfile_emergencyContactNo)
    EditText edtMainEditProfileEmergencyContactNo;
    @BindView(R.id.iv_editProfilePic)
    ImageView ivEditProfilePic;
    @BindView(R.id.ccpEditProfile)
    CountryCodePicker ccpEditProfile;



    //////////////////////BottomSheet vars////////////////////////////////
    @BindView(R.id.view_bottom_sheet_bg_DS)
    View viewBottomSheetBg;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;

    /**
     * Assigned in initUI from onCreate; dispatchTouchEvent reads it on every touch, so it has to
     * exist before the first touch arrives.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * Request code passed to the settings dialog; when a result with this code comes back,
     * onActivityResult asks for the permissions again.
     */
    private static final int PER_CODE = 6577;

    /**
     * Content URI for photoFile that the camera writes into; onActivityResult loads the captured
     * picture from this same URI.
     */
    private Uri photoURI;
    /**
     * Holds the picked or captured image; editProfileApiCall swaps it for the compressed copy, so
     * every later delete targets the file that was actually uploaded.
     */
    private File photoFile;
    /**
     * The two picker request codes and PER_CODE are distinct values, which lets onActivityResult
     * tell the three kinds of result apart.
     */
    private static final int REQUEST_IMAGE_FROM_CAMERA = 6578;
    private static final int REQUEST_IMAGE_FROM_GALLERY = 6579;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Binding has to come before initUI and setProfileData, because both use the bound views.
        ButterKnife.bind(this);
        initUI();
        setProfileData();
        CommonUtill.setCountrycodeFontFamily(this, ccpEditProfile);
    }

    private void initUI() {
        tvToolbarTitle.setText(getString(R.string.edit_profile));
        setSelectCameraGalleryBs();
    }

    private void setSelectCameraGalleryBs() {
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                Log.d(TAG, "onStateChanged: newState::" + newState);
                // The dim background is hidden only once the sheet is fully collapsed; any slide
                // makes it visible again in onSlide.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewBottomSheetBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                viewBottomSheetBg.setVisibility(View.VISIBLE);
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the dimming tracks
                // the sheet; at half open the background has alpha 0.5.
                viewBottomSheetBg.setAlpha(slideOffset);
            }
        });
    }

    /**
     * To Actually Open Or Close The bottom sheet
     */
    private void openCloseSelectCameraGalleryBs() {
        // Any state other than collapsed, such as expanded or settling, leads to a collapse. post
        // applies the change on a later pass of the UI thread rather than inside the current call.
        if (sheetBehavior != null) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.post(() -> sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));
            } else {
                bottomSheet.post(() -> sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
            }
        }
    }

    @OnClick({R.id.btn_toolbar_back, R.id.btn_main_editProfile, R.id.tv_main_editProfile_changePic, R.id.btnPicSelectFromCamera, R.id.btnPicSelectFromGallery, R.id.view_bottom_sheet_bg_DS, R.id.bottom_sheet})
    public void onClick(View view) {
        // The background and sheet ids are registered for clicks but have no case. Registering a
        // click listener makes those views clickable, so a tap on them is taken there and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_main_editProfile:
                if (validData()) {
                    // A null error message makes getText only read and trim; validData has already
                    // rejected empty names, so neither argument is blank here.
                    editProfileApiCall(getText(edtMainEditProfileFirstName, null),  getText(edtMainEditProfileLastName, null));
                }
                break;
            case R.id.tv_main_editProfile_changePic:
                requestStorageAndCameraPermission();
                break;
            case R.id.btnPicSelectFromCamera:
                // photoFile is replaced with the file createTempImageFile returns before the
                // camera starts, and openCamera needs it to be non-null.
                photoFile = CommonUtill.createTempImageFile(this, photoFile);
                openCamera();
                break;
            case R.id.btnPicSelectFromGallery:
                // The gallery path also needs a file, because the picked bitmap is later saved
                // into photoFile.
                photoFile = CommonUtill.createTempImageFile(this, photoFile);
                openGallery();
                break;
        }
    }


    /**
     * Returns the trimmed text, for example "  Ann " gives "Ann". If the text is blank and
     * errorMsg is given, it shows the error on the field and returns null. If errorMsg is null,
     * blank input returns "". A null EditText returns null.
     */
    private String getText(EditText editText, String errorMsg) {
        String text = null;
        if (editText != null) {
            text = editText.getText().toString().trim();
            if (TextUtils.isEmpty(editText.getText().toString().trim()) && errorMsg != null) {
                editText.setError(errorMsg);
                return null;
            }
        }
        return text;
    }


    private void showProgress(boolean isShow, String msg) {
        rlProgressbarFull.setVisibility(isShow ? View.VISIBLE : View.GONE);
        showToast(msg);
    }

    private void showToast(String msg) {
        CommonUtill.snackbarToast(tvToolbarTitle, msg);
    }

    //API CALL EDIT PROFILE
    private void editProfileApiCall(String fName, String lName) {
        // Stays null when no existing picture file is present, so the request then goes out with
        // no image part.
        MultipartBody.Part body = null;
        if (photoFile != null) {
            if (photoFile.exists()) {
                Log.d(TAG, "editProfileApiCall : " + photoFile.isFile());
                Log.d(TAG, "editProfileApiCall: " + photoFile.getName());
                // The compressed file is uploaded, and it becomes photoFile so the delete after
                // success removes that copy.
                File compressedImageFile = CommonUtill.getCompressFile(this, photoFile);
                photoFile = compressedImageFile;
                RequestBody requestFile = RequestBody.create(compressedImageFile, MediaType.parse("multipart/form-data"));
                body = MultipartBody.Part.createFormData("profile_image", compressedImageFile.getName(), requestFile);
            }
        }
        showProgress(true, null);

        // The emergency contact is sent exactly as typed, while phone and email are trimmed.
        String emergencyContact = edtMainEditProfileEmergencyContactNo.getText().toString();
        String phoneNo = edtMainEditProfileContactNo.getText().toString().trim();
        String countryCode = ccpEditProfile.getSelectedCountryCodeWithPlus();
        String email = edtMainEditProfileEmail.getText().toString().trim();

        //API CALL
        RequestBody reqUserId = RequestBody.create(String.valueOf(MyApp.prefUtill.getUserId()), MediaType.parse("text/plain"));
        RequestBody reqAccessToken = RequestBody.create(MyApp.prefUtill.getAccessToken(), MediaType.parse("text/plain"));
        RequestBody reqFirstName = RequestBody.create(fName, MediaType.parse("text/plain"));
        RequestBody reqLastName = RequestBody.create(lName, MediaType.parse("text/plain"));
        RequestBody reqPhoneNo = RequestBody.create(phoneNo, MediaType.parse("text/plain"));
        RequestBody reqCountryCode = RequestBody.create(countryCode, MediaType.parse("text/plain"));
        RequestBody reqEmail = RequestBody.create(email, MediaType.parse("text/plain"));
        RequestBody reqEmergencyContact = RequestBody.create(emergencyContact, MediaType.parse("text/plain"));

        Log.d(TAG, "editProfileApiCall:::" + MyApp.prefUtill.getUserId() + " fName::" + fName + " lName::" + lName);
        Call<EditProfilePojo> call = RetrofitClient.getApiInterface().editProfile(reqUserId, reqAccessToken, reqFirstName, reqLastName, reqPhoneNo, reqCountryCode, reqEmail, reqEmergencyContact, body, "");
        Log.d(TAG, "editProfileApiCall image::===" + body);
        call.enqueue(new Callback<EditProfilePojo>() {
            @Override
            public void onResponse(Call<EditProfilePojo> call, Response<EditProfilePojo> response) {
                // Starts as the generic failure text. It is replaced only when a body is parsed,
                // so an HTTP error or an empty body shows the generic message.
                String errorMsg = getString(R.string.api_fail_msg);
                if (response.isSuccessful()) {
                    EditProfilePojo body = response.body();
                    if (body != null) {
                        int status = body.getStatus();
                        String apiMsg = CommonUtill.getApiMsg(getApplicationContext(), body.getMessageCode(), body.getMessage());
                        errorMsg = apiMsg;
                        // Profile values are stored only when isApiStatus accepts the status;
                        // otherwise the API's own message is what gets shown.
                        if (CommonUtill.isApiStatus(EditProfileActivity.this, status, apiMsg, true)) {
                            CommonUtill.checkAndDeleteFile(photoFile);
                            String firstName = body.getFirstName();
                            String lastName = body.getLastName();
                            String profileImage = body.getProfileImage();
                            errorMsg = getString(R.string.edit_profile_success);
                            MyApp.prefUtill.setContactNum(body.getContactNumber());
                            // Drops the first character of the returned code and stores the rest
                            // as an int, for example "+44" becomes 44, which setProfileData later
                            // feeds to the country picker.
                            MyApp.prefUtill.setCountryCode(Integer.parseInt(body.getSelectCountryCode().substring(1)));
                            MyApp.prefUtill.setEmail(body.getEmail());
                            MyApp.prefUtill.setEmergencyContact(body.getEmergencyContact());
                            MyApp.prefUtill.setFirstName(firstName);
                            MyApp.prefUtill.setLastName(lastName);
                            MyApp.prefUtill.setProfileImg(profileImage);
                            // Refills the form from the values just saved, so the screen shows
                            // what the server returned.
                            setProfileData();
                        }
                    }
                }

                // Runs on every response path, hiding the overlay and showing either the success
                // text, the API message or the generic failure.
                showProgress(false, errorMsg);
            }


            @Override
            public void onFailure(Call<EditProfilePojo> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.toString());
                // A transport or parsing failure hides the overlay and shows the generic failure
                // text.
                showProgress(false, getString(R.string.api_fail_msg));
            }
        });
    }


    /**
     * Checks fields in order and stops at the first failure, so at most one field is flagged per
     * tap.
     */
    private boolean validData() {
        String fName = null, lName = null;
        fName = getText(edtMainEditProfileFirstName, getString(R.string.firstNameRequired));
        if (fName == null) {
            return false;
        }
        lName = getText(edtMainEditProfileLastName, getString(R.string.lastNameRequired));
        if (lName == null) {
            return false;
        }

        if(!CommonUtill.validContactNumber(EditProfileActivity.this,edtMainEditProfileContactNo)){
            return false;
        }

        //Email
        String email = getText(edtMainEditProfileEmail, getString(R.string.enter_email));
        // Emptiness is checked first through getText; only a non-empty email is then tested for
        // format.
        if (email == null) {
            return false;
        } else if (!CommonUtill.isValidEmail(email)) {
            edtMainEditProfileEmail.setError(getString(R.string.email_not_valid));
            return false;
        }


        return true;
    }


    ///IMAGE PICK CODE

    /**
     * Requesting multiple permissions (storage and camera) at once
     * This uses multiple permission model from dexter
     * If not all of them are granted opens settings dialog
     */
    private void requestStorageAndCameraPermission() {
        // Camera and both storage permissions are requested together, and the sheet opens only if
        // all three are granted.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            openCloseSelectCameraGalleryBs();
                        } else {
                            // show alert dialog navigating to Settings
                            new Handler().postDelayed(() -> CommonUtill.showSettingsDialog(EditProfileActivity.this, true, PER_CODE), 100);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes on with the system prompt without showing a custom rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    private void openGallery() {
        Intent pickPhoto = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in external media; the chosen URI comes back in the result
        // intent.
        pickPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(pickPhoto, REQUEST_IMAGE_FROM_GALLERY);
    }


    private void openCamera() {
        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Log.d(TAG, "openCamera: ");
        // Continue only if the File was successfully created
        if (photoFile != null) {
            Log.d(TAG, "Photo file not null ==>> " + photoFile);
            // The authority string has to match a FileProvider declared in the app manifest;
            // otherwise getUriForFile throws IllegalArgumentException.
            photoURI = FileProvider.getUriForFile(this,
                    "com.fenralor.user.provider",
                    photoFile
            );
            Log.d(TAG, "openCamera: " + photoURI);
            Bundle b = new Bundle();
            if (photoURI != null) {
                // EXTRA_OUTPUT tells the camera app to write the full image to photoURI instead of
                // returning it in the result intent.
                b.putParcelable(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                b.putParcelable(MediaStore.EXTRA_OUTPUT, null);
            }
            takePicture.putExtras(b);
            startActivityForResult(takePicture, REQUEST_IMAGE_FROM_CAMERA);
        }
    }


    private void setProfileData() {
        edtMainEditProfileFirstName.setText(MyApp.prefUtill.getFirstName());
        edtMainEditProfileLastName.setText(MyApp.prefUtill.getLastName());
        edtMainEditProfileEmail.setText(MyApp.prefUtill.getEmail());
        String contactNum = MyApp.prefUtill.getContactNum();
        //IF USER DID NOT LOGIN WITH EMAIL THEN EMAIL WILL BE DISABLED
        if (!MyApp.prefUtill.getLoginType().equals("email")) {
            edtMainEditProfileEmail.setFocusable(false);
            edtMainEditProfileEmail.setFocusableInTouchMode(false);
            edtMainEditProfileEmail.setInputType(InputType.TYPE_NULL);
            edtMainEditProfileEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }


        edtMainEditProfileEmergencyContactNo.setText(MyApp.prefUtill.getEmergencyContact());
        // Uses the numeric code stored after a save, for example 44, to select the matching
        // country.
        ccpEditProfile.setCountryForPhoneCode(MyApp.prefUtill.getCountryCode());
        edtMainEditProfileContactNo.setText(contactNum);
        String profileImg = MyApp.prefUtill.getProfileImg();
        // A blank or whitespace-only image value falls back to the bundled avatar.
        if (!TextUtils.isEmpty(profileImg.trim())) {
            Glide.with(getApplicationContext()).load(profileImg).placeholder(R.drawable.avatar_user_img).override(500, 0).into(ivEditProfilePic);
            getRightAngleImage(profileImg);
        } else {
            Glide.with(getApplicationContext()).load(R.drawable.avatar_user_img).override(500, 0).into(ivEditProfilePic);
        }
    }

    /**
     * Reads the EXIF orientation of the image and returns the matching rotation in degrees.
     *
     * @param imagePath The path of the image file
     */
    private int getRightAngleImage(String imagePath) {
        int rotate = 0;
        try {
            // Any exception while reading EXIF, such as a path that cannot be opened, leaves
            // rotate at 0.
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.d(TAG, "getRightAngleImage: " + orientation);

            switch (orientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:            //0
                case ExifInterface.ORIENTATION_NORMAL:                //1
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:            //6
                // default shares the 90-degree branch, so orientations that are not listed, such
                // as the flipped ones, also give 90.
                default:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:            //3
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:            //8
                    rotate = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        if (requestCode == REQUEST_IMAGE_FROM_GALLERY) {
            // Toggles the sheet, which collapses it if it is still expanded, whatever the result
            // code.
            openCloseSelectCameraGalleryBs();
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                // Shows a progress animation while the picked image decodes. Both caches are
                // skipped, so a new pick is never served from an earlier load.
                Glide.with(getApplicationContext()).load(R.drawable.gif_progress).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivEditProfilePic);
                Glide.with(getApplicationContext()).asBitmap().load(selectedImage).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.avatar_user_img).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Glide.with(getApplicationContext()).load(resource).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(ivEditProfilePic);
                        // Writes the decoded bitmap into photoFile, so a gallery pick is uploaded
                        // by the same file-based path as a camera shot.
                        CommonUtill.saveBitmapToFile(photoFile, resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

            }

        } else if (requestCode == REQUEST_IMAGE_FROM_CAMERA) {
            openCloseSelectCameraGalleryBs();
            if (resultCode == RESULT_OK) {
                // The camera has already written into photoURI, so the image is loaded from there
                // with caching off, because the same URI can hold a newer capture.
                Glide.with(getApplicationContext()).load(photoURI).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.avatar_user_img).into(ivEditProfilePic);

            } else if (resultCode == RESULT_CANCELED) {
                //DELETE CURRENTLY CREATED FILE
                CommonUtill.checkAndDeleteFile(photoFile);
            }
        } else if (requestCode == PER_CODE) {
            // Returning from the settings screen triggers the permission check again, which opens
            // the sheet if everything is now granted.
            requestStorageAndCameraPermission();
        }
    }


    //CLOSE BOTTOMSHEET IF OPENED AND CLICKED ON OTHER VIEW EXEPT BOTTOMSHEET
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press (ACTION_DOWN) is checked; a press outside the expanded sheet's on-screen
        // bounds collapses it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                Rect viewRect = new Rect();
                bottomSheet.getGlobalVisibleRect(viewRect);
                if (!viewRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    bottomSheet.post(() -> sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
                }
            }
        }
        // The event is always passed on, so a tap that collapses the sheet also reaches the view
        // underneath.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes whatever temporary or compressed image is still referenced when the screen goes
        // away.
        CommonUtill.checkAndDeleteFile(photoFile);
    }
}
