/*
 * Base for fragments that load a single entity. onCreate creates one FragmentResponseHandler bound
 * to this fragment and keeps it for the fragment's life, and getResponseHandler exposes it,
 * returning null before onCreate. Subclasses receive results through onEntityLoaded.
 */
package com.renvanex.androidtoken.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvanex.androidtoken.domain.EntityBase;
import com.loopj.android.http.ResponseHandlerInterface;

import unnamed.ApiResponseHandler;
import unnamed.FragmentResponseHandler;

public abstract class AbstractFragmentLoaded extends BaseFragment {


  private ApiResponseHandler responseHandler;

  @Override
  public ResponseHandlerInterface getResponseHandler() {
    return responseHandler;
  }

  public abstract void onEntityLoaded(EntityBase entity);

  /**
   * Creates the handler only once, so calling it again keeps the existing instance.
   */
  public void initHandler() {
    if (responseHandler == null) {
      responseHandler = new FragmentResponseHandler(this);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initHandler();
  }

  /**
   * Passes straight to the base class; subclasses inflate their own layouts.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }
}
