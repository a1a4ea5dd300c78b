package app.proto.model;

public interface RequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
