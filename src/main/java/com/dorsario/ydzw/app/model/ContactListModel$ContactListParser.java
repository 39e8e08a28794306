package com.dorsario.ydzw.app.model;
