package com.cyvatix.gradle.builddata.transform;

import com.cyvatix.core.exception.CoreException;

import java.util.Properties;

/**
 * The transformation API
 */
public interface TransformationAPI {
    /**
     * Perform the Transformations through the API
     * @param input the input data
     * @return the output data
     * @throws CoreException in the event there is a problem processing data
     */
    Properties transform(Properties input) throws CoreException;
}
